/*
 * Carries a single 64-bit game id as field 1 of a protobuf nano message; a zero id is omitted on
 * write and so reads back as the constructor's zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdRequest7 extends MessageNano {
    public long gameId;

    public GameIdRequest7() {
        this.gameId = 0;
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Adds one tag byte plus the varint length; for example, gameId 300 needs 1 tag byte and 2
        // varint bytes, adding 3.
        if (this.gameId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.gameId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt64(1, this.gameId);
        }
        super.writeTo(output);
    }
}
