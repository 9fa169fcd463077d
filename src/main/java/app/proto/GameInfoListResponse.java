/*
 * Protobuf nano response holding a total count (field 1) and a repeated list of GameInfo2 messages
 * (field 2). writeTo and computeSerializedSize walk the array the same way and skip null slots, so
 * the computed size matches the written bytes. mergeFrom appends each run of field-2 entries to
 * the existing array. It grows the array once per run, using a count read ahead from the input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;


public final class GameInfoListResponse extends MessageNano {
    /**
     * Starts as GameInfo2's empty array rather than null, though both writeTo and
     * computeSerializedSize also accept null.
     */
    public GameInfo2[] gameInfos = GameInfo2.emptyArray();
    public int total = 0;

    public GameInfoListResponse() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.total;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        GameInfo2[] gameInfo2Arr = this.gameInfos;
        if (gameInfo2Arr != null && gameInfo2Arr.length > 0) {
            int i2 = 0;
            while (true) {
                GameInfo2[] gameInfo2Arr2 = this.gameInfos;
                if (i2 >= gameInfo2Arr2.length) {
                    break;
                }
                GameInfo2 element = gameInfo2Arr2[i2];
                // Null elements are skipped here and in computeSerializedSize alike, so fewer
                // entries than the array length may be written.
                if (element != null) {
                    output.writeMessage(2, element);
                }
                i2++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.total;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        GameInfo2[] gameInfo2Arr = this.gameInfos;
        if (gameInfo2Arr != null && gameInfo2Arr.length > 0) {
            int i2 = 0;
            while (true) {
                GameInfo2[] gameInfo2Arr2 = this.gameInfos;
                if (i2 >= gameInfo2Arr2.length) {
                    break;
                }
                GameInfo2 element = gameInfo2Arr2[i2];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i2++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.total = input.readInt32();
            } else if (tag == 18) {
                // Counts the consecutive field-2 entries ahead so the array grows only once per
                // run; e.g. 2 stored items and 3 incoming give a length-5 array, with slots 2 to 4
                // filled below.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.gameInfos == null ? 0 : this.gameInfos.length;
                GameInfo2[] newArray = new GameInfo2[arrayLength + i];
                if (i != 0) {
                    // Old entries are copied to the front, so a later run of field-2 entries
                    // appends rather than replaces.
                    System.arraycopy(this.gameInfos, 0, newArray, 0, i);
                }
                // the helper reads the element and the next tag, and returns the advanced index
                for (; i < newArray.length - 1; i = ProtoOutline.readMessageAndAdvance(input, newArray[i], i, 1)) {
                    // The index starts at the old length, so only the new slots get fresh objects;
                    // every new slot except the last is filled by this loop.
                    newArray[i] = new GameInfo2();
                }
                // The last element is read without consuming a following tag, which leaves the
                // next tag for the outer loop to read and dispatch.
                newArray[i] = new GameInfo2();
                input.readMessage(newArray[i]);
                this.gameInfos = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
