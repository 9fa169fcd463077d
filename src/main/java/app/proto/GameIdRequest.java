/*
 * Carries a single 64-bit id as varint field 1 of a protobuf nano message, omitted when it is 0.
 * computeSerializedSize and writeTo apply the same zero check, so the size matches the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdRequest extends MessageNano {
    public long gameId = 0;

    public GameIdRequest() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long gameId = this.gameId;
        // Int64 values are varint-encoded, so an id of 300 takes 2 bytes plus 1 tag byte, while a
        // negative id always takes 10 value bytes.
        return gameId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, gameId) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                // A repeated tag 8 overwrites the earlier id, so the last one read is kept.
                this.gameId = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long gameId = this.gameId;
        if (gameId != 0) {
            codedOutputByteBufferNano.writeInt64(1, gameId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
