package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Pairs two 64-bit ids, a game id as field 1 and a user id as field 2, both encoded as varints.
 * Zero values are the defaults and are neither counted nor written, keeping size and output in
 * step. mergeFrom assigns whichever fields appear and skips the rest.
 */
public final class GameUserInfo extends MessageNano {
    public long gameId;
    public long userId;

    public GameUserInfo() {
        gameId = 0;
        userId = 0;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
        }
        // Zero is left out. A value of 1 costs 2 bytes (tag plus one varint byte), and a negative
        // value costs 11.
        if (userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, userId);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            // Tag 8 is field 1 and tag 16 is field 2, both with varint wire type 0.
            if (tag == 8) {
                gameId = input.readInt64();
            } else if (tag == 16) {
                userId = input.readInt64();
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
        if (userId != 0) {
            output.writeInt64(2, userId);
        }
        super.writeTo(output);
    }
}
