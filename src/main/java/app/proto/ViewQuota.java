/*
 * Holds view quota data as a protobuf nano message: two int32 counts as fields 1 and 2 and a
 * string as field 3. Zero counts and an empty string are left out when sizing and writing, and
 * mergeFrom sets each field from tags 8, 16 and 26, skipping unknown fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ViewQuota extends MessageNano {

    public ViewQuota() {
        this.maxViewCount = 0;
        this.residueViewCount = 0;
        // Starts empty instead of null since sizing and writing call equals on it; a null would
        // throw NullPointerException.
        this.rewardTimeStr = "";
        cachedSize = -1;
    }

    public int maxViewCount;

    public int residueViewCount;

    public String rewardTimeStr;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.maxViewCount != 0) {
            // A count below 128 fits in one varint byte, so with the tag byte it costs 2; 128 to
            // 16383 cost 3.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.maxViewCount);
        }

        if (this.residueViewCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.residueViewCount);
        }

        if (!this.rewardTimeStr.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.rewardTimeStr);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom (CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
                case 8: {
                    this.maxViewCount = input.readInt32();
                    break;
                }
                case 16: {
                    this.residueViewCount = input.readInt32();
                    break;
                }
                // 26 is field 3 with the length-delimited wire type: 3 << 3 | 2.
                case 26: {
                    this.rewardTimeStr = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.maxViewCount != 0) {
            output.writeInt32(1, this.maxViewCount);
        }

        if (this.residueViewCount != 0) {
            output.writeInt32(2, this.residueViewCount);
        }

        if (!this.rewardTimeStr.equals("")) {
            output.writeString(3, this.rewardTimeStr);
        }

        // super.writeTo comes after the known fields; whatever it writes is also counted by the
        // super.computeSerializedSize call that starts the size.
        super.writeTo(output);
    }
}
