/*
 * Serializes two 64-bit ids, accountId as field 1 and roomId as field 2. Either id is left off the
 * wire when it is 0 and becomes 0 when it is absent. All three methods follow the same field order
 * and the same zero tests.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InvitePlayerRequest extends MessageNano {
    public long accountId;
    public long roomId;

    public InvitePlayerRequest() {
        this.accountId = 0;
        this.roomId = 0;
        // -1 tells the library the size has not been measured yet.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.accountId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.accountId);
        }
        if (this.roomId != 0) {
            // For example, accountId 300 with roomId 0 measures 1 + 2 = 3 bytes, since 300 needs
            // two varint bytes.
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
                // If a field is read more than once, it keeps the last value.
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
