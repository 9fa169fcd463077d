package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Pairs a 64-bit game id (field 1) with a 32-bit role id (field 2), both varints. Size and write
 * skip zero values in the same way, so computeSerializedSize always matches what writeTo emits.
 * mergeFrom overwrites each field whenever its tag appears and skips any other tag.
 */
public final class GameRoleInfo extends MessageNano {
    public long gameId;
    public int roleId;

    public GameRoleInfo() {
        gameId = 0;
        roleId = 0;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
        }
        if (roleId != 0) {
            // A negative roleId is sign-extended to 64 bits on the wire, so it costs 10 bytes plus
            // the tag.
            size += CodedOutputByteBufferNano.computeInt32Size(2, roleId);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            // Each tag is the field number shifted left three bits, OR'd with wire type 0
            // (varint). So 8 is field 1 and 16 is field 2.
            if (tag == 8) {
                gameId = input.readInt64();
            } else if (tag == 16) {
                roleId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (gameId != 0) {
            output.writeInt64(1, gameId);
        }
        if (roleId != 0) {
            output.writeInt32(2, roleId);
        }
        super.writeTo(output);
    }
}
