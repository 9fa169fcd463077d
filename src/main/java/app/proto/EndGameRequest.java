/*
 * Carries two 64-bit ids as protobuf fields 1 and 2. Sizing, writing and parsing are kept in step,
 * so a field is sent only when it is non-zero. Parsing overwrites fields as their tags appear, so
 * a repeated tag leaves the last value read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EndGameRequest extends MessageNano {
    public long accountId;
    public long roomId;

    public EndGameRequest() {
        this.accountId = 0;
        this.roomId = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.accountId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.accountId);
        }
        if (this.roomId != 0) {
            // A roomId of 0 adds nothing, so a message with both ids at 0 measures only what the
            // base class contributes.
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tags 8 and 16 are fields 1 and 2 with the varint wire type. An int64 is sent as
                // a plain varint, so a negative id takes ten bytes.
                case 8:
                    this.accountId = input.readInt64();
                    continue;
                case 16:
                    this.roomId = input.readInt64();
                    continue;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    break;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.accountId != 0) {
            output.writeInt64(1, this.accountId);
        }
        if (this.roomId != 0) {
            output.writeInt64(2, this.roomId);
        }
        super.writeTo(output);
    }
}
