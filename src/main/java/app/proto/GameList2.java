/*
 * Carries a repeated list of GameInfo2 messages in field 1 and an int32 total in field 2, in the
 * nano wire format. Sizing and writing walk the array the same way and skip null slots, so the two
 * stay consistent. Parsing appends to whatever array is already present, so merging twice
 * accumulates entries rather than replacing them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;


import java.io.IOException;

public final class GameList2 extends MessageNano {
    /**
     * Starts as the shared empty array rather than null, so the loops below see a length of zero.
     */
    public GameInfo2[] gameInfos = GameInfo2.emptyArray();
    public int total = 0;

    public GameList2() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        GameInfo2[] gameInfo2Arr = this.gameInfos;
        // Each non-null element adds its own tag, length prefix and body. Null slots contribute
        // nothing here and are likewise skipped by writeTo.
        if (gameInfo2Arr != null && gameInfo2Arr.length > 0) {
            int i = 0;
            while (true) {
                GameInfo2[] gameInfo2Arr2 = this.gameInfos;
                if (i >= gameInfo2Arr2.length) {
                    break;
                }
                GameInfo2 gameInfo2 = gameInfo2Arr2[i];
                if (gameInfo2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, gameInfo2);
                }
                i++;
            }
        }
        int i2 = this.total;
        return i2 != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, i2) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Counts the run of consecutive field 1 tags, starting with the one just read,
                // then rewinds the input so the array can be sized once. For example, 2 existing
                // entries plus 3 tags in a row give a new array of 5.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                GameInfo2[] gameInfo2Arr = this.gameInfos;
                int length = gameInfo2Arr == null ? 0 : gameInfo2Arr.length;
                GameInfo2[] gameInfo2Arr2 = new GameInfo2[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(gameInfo2Arr, 0, gameInfo2Arr2, 0, length);
                }
                // Fills every new slot but the last. After each of these elements the next tag has
                // to be consumed, since it is known to be another field 1 tag.
                while (length < gameInfo2Arr2.length - 1) {
                    gameInfo2Arr2[length] = new GameInfo2();
                    // reads the element and the following tag, returns the next index
                    length = ProtoOutline.readMessageAndAdvance(codedInputByteBufferNano, gameInfo2Arr2[length], length, 1);
                }
                // The last element is read without taking a further tag, so the outer loop's
                // readTag picks up whatever field comes next.
                gameInfo2Arr2[length] = new GameInfo2();
                codedInputByteBufferNano.readMessage(gameInfo2Arr2[length]);
                this.gameInfos = gameInfo2Arr2;
            } else if (readTag == 16) {
                // total is stored as read, with no range check, so a negative value is kept
                // unchanged.
                this.total = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        GameInfo2[] gameInfo2Arr = this.gameInfos;
        if (gameInfo2Arr != null && gameInfo2Arr.length > 0) {
            int i = 0;
            while (true) {
                GameInfo2[] gameInfo2Arr2 = this.gameInfos;
                if (i >= gameInfo2Arr2.length) {
                    break;
                }
                GameInfo2 gameInfo2 = gameInfo2Arr2[i];
                if (gameInfo2 != null) {
                    codedOutputByteBufferNano.writeMessage(1, gameInfo2);
                }
                i++;
            }
        }
        int i2 = this.total;
        if (i2 != 0) {
            codedOutputByteBufferNano.writeInt32(2, i2);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
