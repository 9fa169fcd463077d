/*
 * Carries two 64-bit cost totals and converts them to and from the protobuf nano wire format,
 * counting and writing each total only when it is non-zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CostSummary extends MessageNano {

    public long missionCost = 0L;
    public long totalCost = 0L;

    public CostSummary() {
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero total is omitted and reads back as 0, while a negative total costs eleven bytes:
        // one tag byte plus a ten-byte varint.
        if (this.missionCost != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.missionCost);
        }
        if (this.totalCost != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.totalCost);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 and tag 16 is field 2, both varints. Tag 0 means the input is
            // exhausted, and any other field is skipped.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.missionCost = input.readInt64();
                    break;
                }
                case 16: {
                    this.totalCost = input.readInt64();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.missionCost != 0) {
            output.writeInt64(1, this.missionCost);
        }
        if (this.totalCost != 0) {
            output.writeInt64(2, this.totalCost);
        }
        super.writeTo(output);
    }
}
