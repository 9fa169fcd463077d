/*
 * Holds a game id (field 1), a list of selected 64-bit ids (field 2) and a from id (field 3) as a
 * protobuf nano message. writeTo emits selectedIds unpacked, one tag per element, and
 * computeSerializedSize mirrors that layout. mergeFrom accepts both the unpacked form (tag 16) and
 * the packed form (tag 18) and appends what it reads after any ids already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameSelection extends MessageNano {
    public long fromId = 0;
    public long gameId = 0;
    /**
     * Starts as the library's shared empty long array; parsing replaces it with a new array
     * instead of writing into it.
     */
    public long[] selectedIds = WireFormatNano.EMPTY_LONG_ARRAY;

    public GameSelection() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int i = 0;
        int computeSerializedSize = super.computeSerializedSize();
        if (this.gameId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        // Each id costs its varint length plus a 1-byte tag, since tag 16 fits in one byte; e.g.
        // ids {5, 300} give 1 + 2 payload bytes and 2 tag bytes, 5 in all.
        if (this.selectedIds != null && this.selectedIds.length > 0) {
            int i2 = 0;
            while (i < this.selectedIds.length) {
                i2 += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.selectedIds[i]);
                i++;
            }
            computeSerializedSize = (computeSerializedSize + i2) + (this.selectedIds.length * 1);
        }
        if (this.fromId != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(3, this.fromId);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag == 18) {
                            // Packed form: the length varint sets a limit so reads stop at the end
                            // of the block. The first pass only counts entries; rewinding to the
                            // start then lets the second pass fill an array of exactly the right
                            // size.
                            int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                            int position = codedInputByteBufferNano.getPosition();
                            int i = 0;
                            while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                                codedInputByteBufferNano.readInt64();
                                i++;
                            }
                            codedInputByteBufferNano.rewindToPosition(position);
                            // New ids go after the existing ones; e.g. 2 stored ids plus a packed
                            // block of 3 give a 5-element array.
                            int length = this.selectedIds == null ? 0 : this.selectedIds.length;
                            long[] jArr = new long[(length + i)];
                            if (length != 0) {
                                System.arraycopy(this.selectedIds, 0, jArr, 0, length);
                            }
                            while (length < jArr.length) {
                                jArr[length] = codedInputByteBufferNano.readInt64();
                                length++;
                            }
                            this.selectedIds = jArr;
                            // Restores the outer limit so fields after the packed block can be
                            // read.
                            codedInputByteBufferNano.popLimit(pushLimit);
                        } else if (readTag == 24) {
                            this.fromId = codedInputByteBufferNano.readInt64();
                        } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        // Unpacked form: getRepeatedFieldArrayLength counts this entry and the
                        // tag-16 entries directly after it, then rewinds. Each loop pass reads a
                        // value and then consumes the next element's tag. The last value is read
                        // alone, so the tag after the run is left for the outer loop.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 16);
                        int length2 = this.selectedIds == null ? 0 : this.selectedIds.length;
                        long[] jArr2 = new long[(length2 + repeatedFieldArrayLength)];
                        if (length2 != 0) {
                            System.arraycopy(this.selectedIds, 0, jArr2, 0, length2);
                        }
                        while (length2 < jArr2.length - 1) {
                            jArr2[length2] = codedInputByteBufferNano.readInt64();
                            codedInputByteBufferNano.readTag();
                            length2++;
                        }
                        jArr2[length2] = codedInputByteBufferNano.readInt64();
                        this.selectedIds = jArr2;
                    }
                } else {
                    this.gameId = codedInputByteBufferNano.readInt64();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.gameId != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.gameId);
        }
        if (this.selectedIds != null && this.selectedIds.length > 0) {
            for (int i = 0; i < this.selectedIds.length; i++) {
                codedOutputByteBufferNano.writeInt64(2, this.selectedIds[i]);
            }
        }
        if (this.fromId != 0) {
            codedOutputByteBufferNano.writeInt64(3, this.fromId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
