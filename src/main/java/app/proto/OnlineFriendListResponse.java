/*
 * Holds a repeated list of FriendInfo entries as field 1 and converts it to and from the protobuf
 * nano wire format. The list starts as the shared empty array from FriendInfo.emptyArray, and
 * parsing appends to whatever entries it already holds.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineFriendListResponse extends MessageNano {

    public FriendInfo[] infos = FriendInfo.emptyArray();

    public OnlineFriendListResponse() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null slots are skipped, so a list of three entries with one null counts and writes only
        // two.
        if (this.infos != null && this.infos.length > 0) {
            for (int i = 0; i < this.infos.length; i++) {
                FriendInfo infos = this.infos[i];
                if (infos != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, infos);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Counts how many consecutive field-1 entries start at the current position,
                    // this one included, without consuming input.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.infos == null ? 0 : this.infos.length;
                    // Grows by copying: with two entries already held and three on the wire, the
                    // new array has five slots, the old two are copied over, and slots 2 to 4 are
                    // filled.
                    FriendInfo[] newArray = new FriendInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.infos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FriendInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next element in the run, which the count has
                        // already shown to be another tag 10.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new FriendInfo();
                    // The tag after the final element is left for readTag at the top of the loop,
                    // since it may belong to a different field or mark end of input.
                    input.readMessage(newArray[i]);
                    this.infos = newArray;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.infos != null && this.infos.length > 0) {
            for (int i = 0; i < this.infos.length; i++) {
                FriendInfo infos = this.infos[i];
                if (infos != null) {
                    output.writeMessage(1, infos);
                }
            }
        }
        super.writeTo(output);
    }
}
