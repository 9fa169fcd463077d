/*
 * Holds two flags and a combo type in a protobuf-nano message. Sizing and writing both drop false
 * flags and a zero combo type, so their results agree. Reading takes fields by tag, keeps only
 * combo types 0, 1 or 2 and skips unknown fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnKeyInfoResponse extends MessageNano {
    public boolean hasStrategy = false;
    public int comboType = 0;
    public boolean missionSelect = false;

    public OnKeyInfoResponse() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (hasStrategy) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(1, hasStrategy);
        }
        if (comboType != 0) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, comboType);
        }
        if (missionSelect) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, missionSelect);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                break;
            }
            // Tags 8, 16 and 24 are fields 1, 2 and 3, each varint-encoded; bools are varints of 0
            // or 1.
            if (readTag == 8) {
                hasStrategy = input.readBool();
            } else if (readTag == 16) {
                final int int32 = input.readInt32();
                // Any value outside 0 to 2 is discarded and comboType keeps its earlier value; for
                // example, reading 7 on a fresh message leaves 0.
                if (int32 != 0 && int32 != 1 && int32 != 2) {
                    continue;
                }
                comboType = int32;
            } else if (readTag == 24) {
                missionSelect = input.readBool();
            } else {
                // A false result from the skip, as for an end-group tag, ends parsing with the
                // fields read so far.
                if (WireFormatNano.parseUnknownField(input, readTag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (hasStrategy) {
            codedOutputByteBufferNano.writeBool(1, hasStrategy);
        }
        // Only a non-zero comboType reaches the wire, matching the check in computeSerializedSize.
        if (comboType != 0) {
            codedOutputByteBufferNano.writeInt32(2, comboType);
        }
        if (missionSelect) {
            codedOutputByteBufferNano.writeBool(3, missionSelect);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
