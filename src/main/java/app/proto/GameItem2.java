/*
 * Message wrapping a nested GameItem together with a game id and a type. Serialization writes the
 * item as a length-delimited submessage, then the two varints, each only when non-default;
 * mergeFrom reads the fields back by tag, merging into an existing item rather than replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameItem2 extends
        MessageNano {
    /**
     * <pre>
     * 游戏商品
     * </pre>
     *
     * <code>optional GameItem item = 1;</code>
     */
    public GameItem item = null;
    /**
     * <pre>
     * 游戏Id
     * </pre>
     *
     * <code>optional int64 gameId = 2;</code>
     */
    public long gameId = 0L;
    /**
     * <pre>
     * 游戏商品类型
     * </pre>
     *
     * <code>optional int32 type = 3;</code>
     */
    public int type = 0;

    public GameItem2() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        // A null item is the absent case; an empty but non-null GameItem is still written, as a
        // zero-length submessage.
        if (item != null) {
            output.writeMessage(1, item);
        }
        if (gameId != 0L) {
            output.writeInt64(2, gameId);
        }
        if (type != 0) {
            output.writeInt32(3, type);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (item != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, item);
        }
        if (gameId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(2, gameId);
        }
        if (type != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, type);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1 with wire type 2 (length-delimited). Reusing an existing item
                // makes a second occurrence merge into the first: fields it carries overwrite,
                // others keep their earlier values.
                case 10: {
                    if (item == null) {
                        item = new GameItem();
                    }
                    input.readMessage(item);
                    break;
                }
                // 16 and 24 are fields 2 and 3 as varints; a later occurrence overwrites an
                // earlier one.
                case 16: {
                    gameId = input.readInt64();
                    break;
                }
                case 24: {
                    type = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
