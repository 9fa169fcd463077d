/*
 * Carries two int32 counters and a string: maxViewCount in field 1, residueViewCount in field 2
 * and rewardNumberStr in field 3. The declaration order differs from the field numbers, but
 * sizing, writing and parsing all follow the numbers 1, 2, 3. Zero counters and an empty string
 * are left out of the encoding.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RewardViewCount extends MessageNano {
    public int maxViewCount = 0;
    /**
     * Field 3 on the wire, although it is declared second.
     */
    public String rewardNumberStr = "";
    public int residueViewCount = 0;

    public RewardViewCount() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int i = this.maxViewCount;
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.residueViewCount;
        if (i2 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        return !this.rewardNumberStr.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.rewardNumberStr) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                // Both counters are stored as read, so negative values are kept unchanged.
                this.maxViewCount = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.residueViewCount = codedInputByteBufferNano.readInt32();
            } else if (readTag == 26) {
                this.rewardNumberStr = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.maxViewCount;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        int i2 = this.residueViewCount;
        if (i2 != 0) {
            codedOutputByteBufferNano.writeInt32(2, i2);
        }
        // Written after both counters, keeping field-number order.
        if (!this.rewardNumberStr.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.rewardNumberStr);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
