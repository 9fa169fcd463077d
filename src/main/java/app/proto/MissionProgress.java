/*
 * Encodes four values as protobuf fields 1 to 4: an int level, two long costs and a final flag.
 * Each field at its default is omitted. Sizing and writing walk the fields in the same order with
 * the same tests. mergeFrom assigns each value as its tag arrives, with no range checks, and skips
 * any other tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MissionProgress extends MessageNano {
    public int missionLevel;
    public long missionCost;
    public long totalCost;
    public boolean isFinal;

    public MissionProgress() {
        this.missionLevel = 0;
        this.missionCost = 0L;
        this.totalCost = 0L;
        this.isFinal = false;
        this.cachedSize = -1;
    }

    @Override
    /**
     * 仅计入非零/为真的字段。
     */
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // A negative missionLevel is sign-extended to a 10-byte varint, so it costs 11 bytes
        // rather than 2.
        int missionLevel = this.missionLevel;
        if (missionLevel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, missionLevel);
        }
        // A missionCost of 300 adds 3 bytes: tag 16, then two varint bytes, since 300 needs more
        // than 7 bits.
        long missionCost = this.missionCost;
        if (missionCost != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, missionCost);
        }
        long totalCost = this.totalCost;
        if (totalCost != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, totalCost);
        }
        boolean isFinal = this.isFinal;
        return isFinal ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(4, isFinal) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 8, 16, 24 and 32 are fields 1 to 4 in varint form; a repeated tag overwrites
            // the earlier value.
            if (readTag == 8) {
                this.missionLevel = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.missionCost = codedInputByteBufferNano.readInt64();
            } else if (readTag == 24) {
                this.totalCost = codedInputByteBufferNano.readInt64();
            } else if (readTag == 32) {
                this.isFinal = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int missionLevel = this.missionLevel;
        if (missionLevel != 0) {
            codedOutputByteBufferNano.writeInt32(1, missionLevel);
        }
        long missionCost = this.missionCost;
        if (missionCost != 0) {
            codedOutputByteBufferNano.writeInt64(2, missionCost);
        }
        long totalCost = this.totalCost;
        if (totalCost != 0) {
            codedOutputByteBufferNano.writeInt64(3, totalCost);
        }
        boolean isFinal = this.isFinal;
        // Only true is written; false leaves field 4 out, and a reader decodes the missing field
        // as false anyway.
        if (isFinal) {
            codedOutputByteBufferNano.writeBool(4, isFinal);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
