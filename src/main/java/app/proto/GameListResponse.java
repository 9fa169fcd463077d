/*
 * Decodes and encodes a 32-bit total plus a repeated list of nested GameInfo2 messages in protobuf
 * nano form. mergeFrom appends incoming list entries to whatever gameInfos already holds instead
 * of replacing it, so merging two inputs concatenates their lists. Serialization writes the total
 * as field 1 when it is non-zero, then each non-null element as its own field-2 message.
 * computeSerializedSize follows the same rules, so the sizes agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameListResponse extends MessageNano {
    public int total = 0;
    public GameInfo2[] gameInfos = GameInfo2.emptyArray();

    public GameListResponse() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int total = this.total;
        if (total != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, total);
        }
        GameInfo2[] gameInfo2Arr = this.gameInfos;
        // A null or empty array contributes nothing, and null slots inside the array are skipped
        // rather than encoded.
        if (gameInfo2Arr != null && gameInfo2Arr.length > 0) {
            int index = 0;
            while (true) {
                GameInfo2[] gameInfo2Arr2 = this.gameInfos;
                if (index >= gameInfo2Arr2.length) {
                    break;
                }
                GameInfo2 gameInfo2 = gameInfo2Arr2[index];
                if (gameInfo2 != null) {
                    // computeMessageSize counts the tag, the length prefix and the nested
                    // message's own size.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, gameInfo2);
                }
                index++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.total = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                // getRepeatedFieldArrayLength counts how many consecutive field-2 entries start
                // here, including the current one, and then rewinds, so the array can be grown
                // once for the whole run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                GameInfo2[] gameInfo2Arr = this.gameInfos;
                int length = gameInfo2Arr == null ? 0 : gameInfo2Arr.length;
                // For example, 2 existing entries and a run of 3 incoming ones give newLength 5:
                // indices 0 and 1 are copied, and 2 to 4 are filled below.
                int newLength = repeatedFieldArrayLength + length;
                GameInfo2[] gameInfo2Arr2 = new GameInfo2[newLength];
                if (length != 0) {
                    System.arraycopy(gameInfo2Arr, 0, gameInfo2Arr2, 0, length);
                }
                // Every entry but the last is followed by readTag, which consumes the next field-2
                // tag; the last entry is read without it, leaving the following tag for the outer
                // loop.
                while (length < newLength - 1) {
                    gameInfo2Arr2[length] = new GameInfo2();
                    codedInputByteBufferNano.readMessage(gameInfo2Arr2[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                gameInfo2Arr2[length] = new GameInfo2();
                codedInputByteBufferNano.readMessage(gameInfo2Arr2[length]);
                this.gameInfos = gameInfo2Arr2;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int total = this.total;
        if (total != 0) {
            codedOutputByteBufferNano.writeInt32(1, total);
        }
        GameInfo2[] gameInfo2Arr = this.gameInfos;
        if (gameInfo2Arr != null && gameInfo2Arr.length > 0) {
            int index = 0;
            while (true) {
                GameInfo2[] gameInfo2Arr2 = this.gameInfos;
                if (index >= gameInfo2Arr2.length) {
                    break;
                }
                GameInfo2 gameInfo2 = gameInfo2Arr2[index];
                if (gameInfo2 != null) {
                    codedOutputByteBufferNano.writeMessage(2, gameInfo2);
                }
                index++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
