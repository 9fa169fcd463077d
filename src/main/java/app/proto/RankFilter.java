/*
 * Carries two 32-bit codes as varint fields 1 and 2. mergeFrom stores a value only if it belongs
 * to a fixed set for that field and otherwise leaves the field unchanged. writeTo and
 * computeSerializedSize emit each field only when it is non-zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RankFilter extends MessageNano {
    public static volatile RankFilter[] emptyArray;
    public int rankType = 0;
    public int dateType = 0;

    public RankFilter() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int rankType = this.rankType;
        if (rankType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, rankType);
        }
        int dateType = this.dateType;
        // A negative code would take 10 value bytes, since int32 is sign-extended to 64 bits on
        // the wire.
        return dateType != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, dateType) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Accepted codes are 0 to 8 and 100. Anything else, such as 9, is consumed from
                // the input but not stored, so rankType keeps its previous value.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4 || readInt32 == 5 || readInt32 == 6 || readInt32 == 7 || readInt32 == 8 || readInt32 == 100) {
                    this.rankType = readInt32;
                }
            } else if (readTag == 16) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Only 0 to 5 are stored; a value like 6 is read and discarded, leaving dateType
                // as it was.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4 || readInt32 == 5) {
                    this.dateType = readInt32;
                }
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int rankType = this.rankType;
        if (rankType != 0) {
            codedOutputByteBufferNano.writeInt32(1, rankType);
        }
        int dateType = this.dateType;
        if (dateType != 0) {
            codedOutputByteBufferNano.writeInt32(2, dateType);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
