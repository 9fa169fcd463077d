/*
 * Pairs two nested messages, a GameInfo2 in field 1 and a CategoryInfo in field 2, each written
 * length-prefixed only when it is set. Parsing creates a nested object the first time its tag
 * appears and merges any later occurrence into that same object. emptyArray() hands out one shared
 * zero-length array for callers that need an empty GameCateInfo[].
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCateInfo extends MessageNano {
    public static volatile GameCateInfo[] _emptyArray;

    /**
     * Double-checked locking: the volatile read skips the lock once the array exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public static GameCateInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCateInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static volatile GameCateInfo[] emptyArray;
    public CategoryInfo cateInfo;
    public GameInfo2 gameInfo;

    public GameCateInfo() {
        this.gameInfo = null;
        this.cateInfo = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.gameInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.gameInfo);
        }
        if (this.cateInfo != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, this.cateInfo);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2), and 18 is
                // field 2 likewise.
                case 10:
                    // Reusing an existing object makes a second field-1 occurrence merge into the
                    // first instead of replacing it.
                    if (this.gameInfo == null) {
                        this.gameInfo = new GameInfo2();
                    }
                    input.readMessage(this.gameInfo);
                    continue;
                case 18:
                    if (this.cateInfo == null) {
                        this.cateInfo = new CategoryInfo();
                    }
                    input.readMessage(this.cateInfo);
                    continue;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    break;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameInfo != null) {
            output.writeMessage(1, this.gameInfo);
        }
        if (this.cateInfo != null) {
            output.writeMessage(2, this.cateInfo);
        }
        super.writeTo(output);
    }
}
