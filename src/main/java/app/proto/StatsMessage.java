/*
 * Holds two long counters and a repeated list of FriendInfo records as a protobuf message. infos
 * starts from FriendInfo.emptyArray(), and mergeFrom appends each run of field-3 records to it.
 * computeSerializedSize and writeTo walk infos in the same order after the two counters, skipping
 * null entries. Counters equal to zero are omitted on output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StatsMessage extends MessageNano {
    public long total = 0;
    public long applyTotal = 0;
    public FriendInfo[] infos = FriendInfo.emptyArray();

    public StatsMessage() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.total != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.total);
        }
        if (this.applyTotal != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.applyTotal);
        }
        // Null entries cost nothing and are not written, so an array with a null hole serializes
        // as if the hole were absent.
        if (this.infos != null && this.infos.length > 0) {
            for (int i = 0; i < this.infos.length; i++) {
                FriendInfo element = this.infos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
            return size;
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.total = input.readInt64();
                    break;
                case 16:
                    this.applyTotal = input.readInt64();
                    break;
                case 26:
                    // Tag 26 is field 3 length-delimited. The library counts how many such records
                    // follow consecutively and then rewinds, so the array is resized once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.infos == null ? 0 : this.infos.length;
                    FriendInfo[] newArray = new FriendInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.infos, 0, newArray, 0, i);
                    }
                    // Between elements the next tag is consumed, because it is another tag 26
                    // already counted. For example, with infos empty and a run of 3, the loop
                    // fills slots 0 and 1, and slot 2 is read after it, leaving the following tag
                    // for the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new FriendInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new FriendInfo();
                    input.readMessage(newArray[i]);
                    this.infos = newArray;
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.total != 0) {
            output.writeInt64(1, this.total);
        }
        if (this.applyTotal != 0) {
            output.writeInt64(2, this.applyTotal);
        }
        if (this.infos != null && this.infos.length > 0) {
            for (int i = 0; i < this.infos.length; i++) {
                FriendInfo element = this.infos[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }
}
