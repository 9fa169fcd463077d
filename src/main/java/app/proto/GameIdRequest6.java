/*
 * Carries a single 64-bit game id as varint field 1. computeSerializedSize and writeTo both omit a
 * zero id, so an unset request serializes to nothing. mergeFrom keeps the last value when field 1
 * appears more than once.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdRequest6 extends MessageNano {
    public long gameId;

    public GameIdRequest6() {
        gameId = 0;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gameId != 0) {
            // A zero id is omitted. An id of 300 needs a 1-byte tag plus 2 varint bytes, 3 in all,
            // and any negative id takes 10 varint bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            if (tag == 8) {
                gameId = input.readInt64();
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
        super.writeTo(output);
    }
}
