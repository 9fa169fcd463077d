/*
 * Pairs a category number with a list of 64-bit game ids and converts it to and from protobuf wire
 * form. mergeFrom accepts the id list both unpacked, one tag per id, and packed in a single
 * length-delimited block, appending to any ids already held in either case. writeTo always emits
 * the unpacked form, and computeSerializedSize mirrors that layout so its total matches what
 * writeTo writes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdsByCat extends MessageNano {
    public long[] gameIds = WireFormatNano.EMPTY_LONG_ARRAY;
    public long catId = 0;

    public GameIdsByCat() {
        super();
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom (
            CodedInputByteBufferNano input)
            throws IOException {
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
                    // Counts this tag plus the run of identical tags right after it, then rewinds,
                    // so the array is sized once; for example three ids in a row give 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    // Existing ids stay at the front, so separate runs of field 1 add up instead
                    // of replacing each other.
                    int i = gameIds == null ? 0 : gameIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(gameIds, 0, newArray, 0, i);
                    }
                    // Each id except the last is followed by its repeated tag, which readTag
                    // consumes; the tag after the last id is left for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    gameIds = newArray;
                    break;
                }
                case 10: {
                    // Packed form, tag 10 = field 1 with type 2: a byte length, then varints back
                    // to back with no tags between them.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    // count the packed varints first, then rewind and read them
                    int startPos = input.getPosition();
                    int arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    // Varints have no fixed width, so the count comes from a first pass that is
                    // then undone before the real read.
                    input.rewindToPosition(startPos);
                    int i = gameIds == null ? 0 : gameIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(gameIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    gameIds = newArray;
                    // Restores the enclosing limit so reading continues after the packed block.
                    input.popLimit(limit);
                    break;
                }
                case 16: {
                    catId = input.readInt64();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.gameIds != null && this.gameIds.length > 0) {
            for (int i = 0; i < this.gameIds.length; i++) {
                output.writeInt64(1, this.gameIds[i]);
            }
        }
        if (this.catId != 0) {
            output.writeInt64(2, this.catId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameIds != null && this.gameIds.length > 0) {
            int dataSize = 0;
            // One tag byte per id, since field 1 with varint type encodes as the single byte 8;
            // for example ids 5 and 300 give 2 + 1 + 2 = 5 bytes.
            dataSize = 1 * this.gameIds.length;
            for (int i = 0; i < this.gameIds.length; i++) {
                long element = this.gameIds[i];
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
            }
            size += dataSize;
        }
        if (this.catId != 0) {
            // catId is omitted when zero and reads back as the default 0.
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.catId);
        }
        return size;
    }

}
