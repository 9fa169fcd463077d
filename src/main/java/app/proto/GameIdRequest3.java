/*
 * Carries a single int64 game id as protobuf field 1 and writes it only when it is non-zero, so
 * after a round trip a zero id and an absent id look the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdRequest3 extends MessageNano {
    public long gameId = 0;

    public GameIdRequest3() {
        // Starts with the size marked as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Int64 is a plain varint, so a negative id takes ten bytes plus the tag byte. An id of
        // 300 takes 1 + 2 = 3 bytes.
        if (this.gameId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 8 is field 1 with varint wire type.
                case 8:
                    this.gameId = input.readInt64();
                    continue;
                default:
                    // Unknown fields are skipped. A false result, as for an end-group tag, ends
                    // the read the same way tag 0 does.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt64(1, this.gameId);
        }
        super.writeTo(output);
    }
}
