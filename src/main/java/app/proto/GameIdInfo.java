/*
 * Wraps a single 64-bit game id as a protobuf-nano message; a zero id is neither counted nor
 * written, so a message holding id 0 serializes to no bytes and reads back as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdInfo extends MessageNano {
    public long gameId = 0L;

    public GameIdInfo() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (gameId != 0L) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, gameId);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 8 is field 1 with the varint wire type, the same field number that writeInt64
            // uses below.
            if (tag == 8) {
                gameId = input.readInt64();
            } else {
                // Any other tag is skipped; parsing stops at the end of input or when the skip
                // reports false.
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (gameId != 0L) {
            codedOutputByteBufferNano.writeInt64(1, gameId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
