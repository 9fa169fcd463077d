/*
 * Holds a repeated list of GameInfo2 messages under field 1. Writing emits one length-prefixed
 * entry per non-null element and skips nulls, and sizing counts the same entries. Parsing appends
 * each run of field-1 entries to the existing array by building a larger copy, so earlier entries
 * survive a merge.
 */
package app.proto;


import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameInfoListResponse2 extends MessageNano {
    public GameInfo2[] gameInfos;

    public GameInfoListResponse2() {
        // Starting from the shared empty array keeps the field non-null for the null and length
        // checks below.
        this.gameInfos = GameInfo2.emptyArray();
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.gameInfos != null && this.gameInfos.length > 0) {
            for (int i = 0; i < this.gameInfos.length; i++) {
                GameInfo2 gameInfo2 = this.gameInfos[i];
                if (gameInfo2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, gameInfo2);
                }
            }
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
                case 10:
                    // The tag variable is reused to hold how many consecutive field-1 entries lie
                    // ahead, counted from the current position.
                    tag = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.gameInfos == null ? 0 : this.gameInfos.length;
                    // The new size is the incoming run plus the existing entries. With 2 existing
                    // and 3 incoming there are 5 slots: 0 and 1 are copied, and 2 to 4 are filled
                    // below.
                    GameInfo2[] gameInfo2Arr = new GameInfo2[(tag + i)];
                    if (this.gameInfos != null) {
                        System.arraycopy(this.gameInfos, 0, gameInfo2Arr, 0, this.gameInfos.length);
                    }
                    while (true) {
                        int length = gameInfo2Arr.length - 1;
                        // Each slot before the last reads a message and takes its next index from
                        // readMessageAndAdvance. The last slot reads only its message, leaving the
                        // following tag for the outer loop.
                        if (i < length) {
                            gameInfo2Arr[i] = new GameInfo2();
                            i = ProtoOutline.readMessageAndAdvance(input, gameInfo2Arr[i], i, 1);
                        } else {
                            gameInfo2Arr[i] = new GameInfo2();
                            input.readMessage(gameInfo2Arr[i]);
                            // The larger array replaces the field only after every slot is filled.
                            this.gameInfos = gameInfo2Arr;
                            break;
                        }
                    }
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
        if (this.gameInfos != null && this.gameInfos.length > 0) {
            for (int i = 0; i < this.gameInfos.length; i++) {
                GameInfo2 gameInfo2 = this.gameInfos[i];
                if (gameInfo2 != null) {
                    output.writeMessage(1, gameInfo2);
                }
            }
        }
        super.writeTo(output);
    }
}
