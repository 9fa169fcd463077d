/*
 * Protobuf nano message with a single int64 gameId as field 1, written as a varint only when
 * nonzero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdMessage extends MessageNano {
    public long gameId = 0L;

    public GameIdMessage() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long gameId = this.gameId;
        // A zero gameId adds nothing to the size super.computeSerializedSize reports; for example,
        // gameId 1 adds one tag byte and one varint byte.
        return gameId != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, gameId) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1, wire type 0; any other tag is skipped until parseUnknownField
            // returns false or the input ends.
            if (tag == 8) {
                this.gameId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long gameId = this.gameId;
        if (gameId != 0) {
            output.writeInt64(1, gameId);
        }
        super.writeTo(output);
    }
}
