/*
 * Sends a single 64-bit game id as field 1 of a protobuf nano message, omitting it when zero so
 * that an unset id serializes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameRequest3 extends MessageNano {
    public long gameId = 0;

    public GameRequest3() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // For example, a gameId of 150 needs 2 varint bytes plus the 1-byte tag, giving 3.
        return this.gameId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, this.gameId) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    // Unknown fields are skipped; a false return, which comes on an end-group tag,
                    // stops the loop and keeps what was read.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    // Tag 8 is field 1 as a varint; a repeated field 1 overwrites the earlier
                    // value, so the last one wins.
                    this.gameId = codedInputByteBufferNano.readInt64();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.gameId != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.gameId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
