/*
 * Pairs a total count in field 1 with a repeated list of MessageItem entries in field 2. Writing
 * skips a zero total and null items, and sizing counts exactly those entries. Parsing appends each
 * run of field-2 entries to the current array, so merging twice accumulates items while the total
 * is overwritten.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListResponse2 extends MessageNano {
    public MessageItem[] items;
    public int total;

    public ItemListResponse2() {
        this.total = 0;
        // The shared zero-length MessageItem array is created lazily under the library's init lock
        // with a double check, so every instance shares one empty array.
        if (MessageItem._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (MessageItem._emptyArray == null) {
                    MessageItem._emptyArray = new MessageItem[0];
                }
            }
        }
        this.items = MessageItem._emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.total != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                MessageItem messageItem = this.items[i];
                if (messageItem != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, messageItem);
                }
            }
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    this.total = input.readInt32();
                    continue;
                case 18:
                    // Counts how many field-2 entries follow in a row. The count replaces the tag
                    // value in this variable.
                    tag = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.items == null ? 0 : this.items.length;
                    // With 1 existing item and a run of 3, the array has 4 slots: slot 0 is copied
                    // and slots 1 to 3 are parsed.
                    MessageItem[] messageItemArr = new MessageItem[(tag + i)];
                    if (this.items != null) {
                        System.arraycopy(this.items, 0, messageItemArr, 0, this.items.length);
                    }
                    while (true) {
                        int length = messageItemArr.length - 1;
                        if (i < length) {
                            messageItemArr[i] = new MessageItem();
                            input.readMessage(messageItemArr[i]);
                            // Consumes the tag of the next entry in the run, which the counted
                            // length ensures is another field-2 tag, so the next readMessage
                            // starts on its body.
                            input.readTag();
                            i++;
                        } else {
                            // The last entry is read without consuming a following tag, leaving
                            // that tag for the outer loop's readTag.
                            messageItemArr[i] = new MessageItem();
                            input.readMessage(messageItemArr[i]);
                            this.items = messageItemArr;
                            break;
                        }
                    }
                    continue;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    break;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.total != 0) {
            output.writeInt32(1, this.total);
        }
        // Null slots are skipped here and in sizing, so both agree on the entry count.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                MessageItem messageItem = this.items[i];
                if (messageItem != null) {
                    output.writeMessage(2, messageItem);
                }
            }
        }
        super.writeTo(output);
    }
}
