/*
 * Pairs an integer type with an optional nested Item as protobuf-nano fields 1 and 2. mergeFrom
 * keeps only type values 0 to 3 and merges repeated Item entries into one instance.
 * computeSerializedSize and writeTo skip a zero type and a null item in the same order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemMessage extends MessageNano {
    public Item item;
    public int type;

    public ItemMessage() {
        this.type = 0;
        this.item = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int type = this.type;
        if (type != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        Item item = this.item;
        // A null item adds nothing; a set item costs its tag, a length prefix and its own
        // serialized size.
        return item != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, item) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // An out-of-range type, such as 7, is read and dropped, so the earlier value stays
                // in place.
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.type = value;
                }
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Because an existing item is reused, a second field-2 entry merges into the first
                // instead of replacing it.
                if (this.item == null) {
                    this.item = new Item();
                }
                input.readMessage(this.item);
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int type = this.type;
        if (type != 0) {
            output.writeInt32(1, type);
        }
        Item item = this.item;
        if (item != null) {
            output.writeMessage(2, item);
        }
        super.writeTo(output);
    }
}
