/*
 * Protobuf nano message with a single int64 gameId as field 1, counted and written only when
 * non-zero, so a zero id is encoded as no bytes and reads back as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdInfo2 extends MessageNano {

    public long gameId = 0;

    public GameIdInfo2() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            // Example: gameId = 300 needs a 2-byte varint plus the one-byte tag, 3 bytes; any
            // negative id takes a 10-byte varint.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano inputByteBufferNano) throws IOException {
        while (true) {
            int tag = inputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(inputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.gameId = inputByteBufferNano.readInt64();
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
