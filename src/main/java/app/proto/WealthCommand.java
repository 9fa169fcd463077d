/*
 * Protobuf nano message with four numeric fields: int64 cmdId (1), int32 needWealth (2), int32
 * extraSeconds (3) and int64 wealth (4). The declaration order differs from the field numbers, but
 * sizing, parsing and writing all go by field number. Every zero value is left off the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WealthCommand extends MessageNano {
    public int extraSeconds = 0;
    public long cmdId = 0L;
    public int needWealth = 0;
    public long wealth = 0L;

    public WealthCommand() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long cmdId = this.cmdId;
        if (cmdId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, cmdId);
        }
        int needWealth = this.needWealth;
        if (needWealth != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, needWealth);
        }
        int extraSeconds = this.extraSeconds;
        if (extraSeconds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, extraSeconds);
        }
        long wealth = this.wealth;
        // For example, cmdId 1 and wealth 150 with both int32 fields zero give 2 bytes for field 1
        // and 3 for field 4, because 150 needs a two-byte varint; that is 5 bytes on top of the
        // base size.
        return wealth != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(4, wealth) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16, 24 and 32 are fields 1 to 4, all varints; the last occurrence of a field
            // wins.
            if (tag == 8) {
                this.cmdId = input.readInt64();
            } else if (tag == 16) {
                this.needWealth = input.readInt32();
            } else if (tag == 24) {
                this.extraSeconds = input.readInt32();
            } else if (tag == 32) {
                this.wealth = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long cmdId = this.cmdId;
        if (cmdId != 0) {
            output.writeInt64(1, cmdId);
        }
        int needWealth = this.needWealth;
        if (needWealth != 0) {
            output.writeInt32(2, needWealth);
        }
        int extraSeconds = this.extraSeconds;
        if (extraSeconds != 0) {
            output.writeInt32(3, extraSeconds);
        }
        long wealth = this.wealth;
        if (wealth != 0) {
            output.writeInt64(4, wealth);
        }
        super.writeTo(output);
    }
}
