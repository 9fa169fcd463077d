/*
 * Request message pairing a 64-bit gameId as field 1 with an int roleId as field 2, with no range
 * check on roleId when parsed. Both fields are omitted from the encoding when zero, and mergeFrom
 * overwrites each with the last value seen for its tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameRoleRequest extends MessageNano {
    public long gameId = 0;

    public int roleId = 0;

    public GameRoleRequest() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        // A negative roleId passes the != 0 test and is sign-extended, so it costs a 10-byte
        // varint plus the tag byte.
        if (this.roleId != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.roleId);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.gameId = input.readInt64();
                    break;
                case 16:
                    this.roleId = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped; a false return on an end-group tag ends the
                    // read.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0)
            output.writeInt64(1, this.gameId);
        if (this.roleId != 0)
            output.writeInt32(2, this.roleId);
        super.writeTo(output);
    }
}
