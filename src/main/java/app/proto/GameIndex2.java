/*
 * Message holding a 64-bit game id and a 32-bit index. writeTo and computeSerializedSize walk the
 * same fields in the same order with the same skip conditions, so the reported size matches the
 * bytes written; mergeFrom reads the fields back by tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIndex2 extends
        MessageNano {
    public static volatile GameIndex2[] _emptyArray;
    /**
     * <pre>
     * 游戏Id
     * </pre>
     *
     * <code>optional int64 gameId = 1;</code>
     */
    public long gameId = 0L;
    /**
     * <pre>
     * 指数
     * </pre>
     *
     * <code>optional int32 index = 2;</code>
     */
    public int index = 0;

    public GameIndex2() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is not written; a reader that sees no field 1 leaves gameId at
        // 0, so the round trip still holds.
        if (gameId != 0L) {
            output.writeInt64(1, gameId);
        }
        if (index != 0) {
            output.writeInt32(2, index);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must mirror the condition in writeTo, or an enclosing message would write a wrong length
        // prefix for this one.
        if (gameId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(1, gameId);
        }
        if (index != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, index);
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
                // Tag = field number << 3 | wire type: 8 is field 1 as a varint, 16 is field 2 as
                // a varint.
                case 8: {
                    gameId = input.readInt64();
                    break;
                }
                case 16: {
                    index = input.readInt32();
                    break;
                }
                default: {
                    // Unknown fields are skipped; false signals an end-group tag and ends the
                    // parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
