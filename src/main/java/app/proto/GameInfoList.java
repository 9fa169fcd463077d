/*
 * Protocol-buffer message holding a repeated list of GameInfo2 sub-messages at field 1. Sizing and
 * writing walk the array in order and skip null slots, so an array with holes still encodes.
 * Parsing grows the array by the number of consecutive tag-10 entries found ahead and appends them
 * to any elements already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameInfoList extends MessageNano {
    public GameInfo2[] gameInfos;

    public GameInfoList() {
        this.gameInfos = GameInfo2.emptyArray();
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i;
        // A null or empty array contributes nothing; each non-null element adds its own tag,
        // length prefix and body.
        if (this.gameInfos != null && this.gameInfos.length > 0) {
            i = 0;
            while (true) {
                if (i >= this.gameInfos.length) {
                    break;
                }

                GameInfo2 info = this.gameInfos[i];
                if (info != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }

                ++i;
            }
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
                case 0: {
                    break;
                }
                case 10: {
                    // Counts how many tag-10 fields follow in a row, starting with the one just
                    // read, without consuming them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int index = this.gameInfos == null ? 0 : this.gameInfos.length;
                    // For example, 2 existing elements and 3 entries ahead give an array of 5; the
                    // loop fills slots 2 and 3, and slot 4 is filled after the loop.
                    GameInfo2[] newInfos = new GameInfo2[index + arrayLength];
                    if (index != 0) {
                        System.arraycopy(this.gameInfos, 0, newInfos, 0, index);
                    }

                    while (true) {
                        if (index >= newInfos.length - 1) {
                            break;
                        }

                        newInfos[index] = new GameInfo2();
                        input.readMessage(newInfos[index]);
                        // Consumes the tag of the next entry, which the counting step has already
                        // confirmed is 10.
                        input.readTag();
                        ++index;
                    }

                    // the last element is not followed by a tag
                    newInfos[index] = new GameInfo2();
                    input.readMessage(newInfos[index]);
                    // Merging appends to the previous elements rather than replacing them.
                    this.gameInfos = newInfos;
                    continue;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }

                    break;
                }
            }

            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i;
        if (this.gameInfos != null && this.gameInfos.length > 0) {
            i = 0;
            while (true) {
                if (i >= this.gameInfos.length) {
                    break;
                }

                GameInfo2 info = this.gameInfos[i];
                if (info != null) {
                    output.writeMessage(1, info);
                }

                ++i;
            }
        }

        super.writeTo(output);
    }
}
