/*
 * Pairs a nested GameInfo2 message with an image string as protobuf fields 1 and 2. It also keeps
 * a shared zero-length array for lists of this type. A null gameInfo or an empty image is not
 * written. On read, field 1 merges into any existing gameInfo and field 2 replaces image.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One entry of a game page: the game and its display image.
 */
public final class GameInfo extends MessageNano {
    /**
     * volatile makes the array written inside the lock visible to threads that read it without
     * taking the lock.
     */
    public static volatile GameInfo[] _emptyArray;

    /**
     * Returns one lazily created, zero-length array shared by all callers. The second null check
     * inside the lock stops two threads that both saw null from each creating one.
     */
    public static GameInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameInfo2 gameInfo;
    public String image;

    public GameInfo() {
        gameInfo = null;
        image = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (gameInfo != null) {
            // writeMessage writes the nested message's length before its bytes, so gameInfo's own
            // size is computed here too.
            output.writeMessage(1, gameInfo);
        }
        if (!image.equals("")) {
            output.writeString(2, image);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gameInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, gameInfo);
        }
        if (!image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, image);
        }
        return size;
    }

    @Override
    public GameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is field 1 length-delimited, (1 << 3) | 2.
                case 10:
                    if (gameInfo == null) {
                        gameInfo = new GameInfo2();
                    }
                    input.readMessage(gameInfo);
                    break;
                case 18:
                    image = input.readString();
                    break;
            }
        }
    }
}
