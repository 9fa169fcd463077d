/*
 * Couples a GameInfo2 message with a PassTimeValue message as protobuf fields 1 and 2, plus a
 * shared empty array for lists of pairs. Each nested message is written only when set. On decoding
 * it is created on first sight and merged into afterwards, so two occurrences of the same field
 * combine.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A game with its ranking value.
 */
public final class GameValuePair extends MessageNano {
    public static volatile GameValuePair[] _emptyArray;

    /**
     * Lazily creates one zero-length array and hands the same instance to every caller. The inner
     * null check keeps two threads that both saw null from creating separate arrays.
     */
    public static GameValuePair[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameValuePair[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameInfo2 game;
    public PassTimeValue value;

    public GameValuePair() {
        game = null;
        value = null;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (game != null) {
            output.writeMessage(1, game);
        }
        // A pair with only one side set still encodes; the missing side simply stays null after
        // decoding.
        if (value != null) {
            output.writeMessage(2, value);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (game != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, game);
        }
        if (value != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, value);
        }
        return size;
    }

    @Override
    public GameValuePair mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        game = new GameInfo2();
                    }
                    input.readMessage(game);
                    break;
                // Tag 18 is field 2 length-delimited, (2 << 3) | 2. Tag 10 above is field 1, (1 <<
                // 3) | 2.
                case 18:
                    if (value == null) {
                        value = new PassTimeValue();
                    }
                    input.readMessage(value);
                    break;
            }
        }
    }
}
