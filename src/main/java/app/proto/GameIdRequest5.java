/*
 * Carries one 64-bit game id as varint field 1. Zero is the default and is neither counted nor
 * written, so a reader cannot tell an id of 0 from a missing one.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdRequest5 extends MessageNano {
    public long gameId;

    public GameIdRequest5() {
        this.gameId = 0L;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long gameId = this.gameId;
        // An id of 1 costs 2 bytes, a tag byte plus one varint byte; a negative id takes the full
        // 10-byte varint, 11 bytes in all.
        return gameId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, gameId) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type; a repeated occurrence replaces the
            // earlier value.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.gameId = codedInputByteBufferNano.readInt64();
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
