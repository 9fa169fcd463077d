/*
 * Wraps one GameSummary message as protobuf field 1 and converts it to and from bytes. When game
 * is null, nothing is written. When decoding, tag 10, which is (1 << 3) | 2, fills a new
 * GameSummary or merges into the one already set. Repeated occurrences therefore combine field by
 * field rather than the last replacing the first.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The game pushed to the top of a game's detail page.
 */
public final class GameResponse extends MessageNano {
    public GameSummary game;

    public GameResponse() {
        game = null;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The nested message is written with its length first, which writeMessage takes from the
        // nested message's size.
        if (game != null) {
            output.writeMessage(1, game);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (game != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, game);
        }
        return size;
    }

    @Override
    public GameResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    if (game == null) {
                        game = new GameSummary();
                    }
                    input.readMessage(game);
                    break;
            }
        }
    }
}
