/*
 * Holds a total count and an array of GameInfo2 entries for the protobuf nano wire format. total
 * is field 1, and each array element is its own field-2 message. Writing skips null elements and a
 * zero total, and total is not checked against the array length. Decoding counts a run of
 * consecutive field-2 entries, grows the array once for the whole run and appends the new entries
 * after any already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * <pre>
 *游戏列表
 * </pre>
 */
public final class GameList extends MessageNano {

    /**
     * <pre>
     *总条数
     * </pre>
     *
     * <code>optional int32 total = 1;</code>
     */
    public int total = 0;

    /**
     * <pre>
     * 游戏信息
     * </pre>
     */
    public GameInfo2[] gameInfos = GameInfo2.emptyArray();

    public GameList() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.total != 0) {
            output.writeInt32(1, this.total);
        }
        // A null array writes nothing, the same as an empty one. mergeFrom also treats a null
        // array as length 0.
        if (this.gameInfos != null && this.gameInfos.length > 0) {
            for (int i = 0; i < this.gameInfos.length; i++) {
                GameInfo2 element = this.gameInfos[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.total != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
        }
        if (this.gameInfos != null && this.gameInfos.length > 0) {
            for (int i = 0; i < this.gameInfos.length; i++) {
                GameInfo2 element = this.gameInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.total = input.readInt32();
                    break;
                }
                case 18: {
                    // arrayLength counts consecutive field-2 entries from the current one without
                    // consuming them. Separate runs, such as field 2, field 1, field 2, each pass
                    // through this case and grow the array twice.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = this.gameInfos == null ? 0 : this.gameInfos.length;
                    GameInfo2[] newArray = new GameInfo2[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.gameInfos, 0, newArray, 0, i);
                    }
                    // Reads all but the last element, consuming the repeated tag after each one.
                    // The last element is read without it so the outer loop reads the next tag.
                    // With a single entry the loop body never runs.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GameInfo2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new GameInfo2();
                    input.readMessage(newArray[i]);
                    this.gameInfos = newArray;
                    break;
                }
            }
        }
    }
}
