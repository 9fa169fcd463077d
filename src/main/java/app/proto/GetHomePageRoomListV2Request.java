/*
 * Encodes a page number, page size, category id and a list of game ids as protobuf fields 1 to 4.
 * Zero scalars are skipped on write, and each game id is written as its own unpacked field-4
 * varint. mergeFrom accepts field 4 in both unpacked (tag 32) and packed (tag 34) form, appending
 * the ids to gameIds in either case.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One page of the room hall, by category and game ids.
 */
public final class GetHomePageRoomListV2Request extends MessageNano {
    public int page;
    public int pageSize;
    public long catId;
    public long[] gameIds;

    public GetHomePageRoomListV2Request() {
        page = 0;
        pageSize = 0;
        catId = 0L;
        // A shared zero-length long array, so an unset list writes no field-4 entries.
        gameIds = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (page != 0) {
            output.writeInt32(1, page);
        }
        if (pageSize != 0) {
            output.writeInt32(2, pageSize);
        }
        if (catId != 0) {
            output.writeInt64(3, catId);
        }
        if (gameIds != null && gameIds.length > 0) {
            for (int i = 0; i < gameIds.length; i++) {
                // Every id is written, including 0, because the per-element loop has no default
                // check; only an empty array is skipped.
                output.writeInt64(4, gameIds[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, page);
        }
        if (pageSize != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, pageSize);
        }
        if (catId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, catId);
        }
        if (gameIds != null && gameIds.length > 0) {
            for (int i = 0; i < gameIds.length; i++) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, gameIds[i]);
            }
        }
        return size;
    }

    @Override
    public GetHomePageRoomListV2Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 8:
                    page = input.readInt32();
                    break;
                case 16:
                    pageSize = input.readInt32();
                    break;
                case 24:
                    catId = input.readInt64();
                    break;
                // Unpacked form: tag 32 is (4 << 3) | 0. The run of consecutive tag-32 varints is
                // counted first. All but the last are followed by readTag, and the last leaves the
                // next tag for the outer loop.
                case 32: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int i = gameIds == null ? 0 : gameIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(gameIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    gameIds = newArray;
                    break;
                }
                // Packed form: tag 34 is (4 << 3) | 2, a byte length followed by back-to-back
                // varints. pushLimit bounds reading to that length, the first pass only counts the
                // varints, and rewindToPosition returns to the first one so the second pass can
                // store them.
                case 34: {
                    int limit = input.pushLimit(input.readRawVarint32());
                    int startPos = input.getPosition();
                    int arrayLength = 0;
                    // Counting first is needed because the byte length does not tell how many ids
                    // there are. For example, ids 1, 300 and 70000 take 1, 2 and 3 bytes, a length
                    // of 6.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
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
                    // popLimit restores the enclosing limit so the outer loop can read past the
                    // packed block.
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }
}
