/*
 * Protobuf nano message with two repeated string lists, yi (field 1) and ji (field 2), three
 * strings date, jx and img (fields 3, 4 and 7), and two int64 values id and level (fields 5 and
 * 6). The constructor sets every string to "" and each list to the library's shared empty string
 * array. Empty strings and zero numbers are left out of the output, null list entries are skipped,
 * and mergeFrom appends incoming list strings to the existing arrays.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomDetail3 extends MessageNano {
    public String[] yi;
    public String date;
    public long id;
    public String img;
    public long level;
    public String jx;
    public String[] ji;

    public RoomDetail3() {
        this.yi = WireFormatNano.EMPTY_STRING_ARRAY;
        this.ji = WireFormatNano.EMPTY_STRING_ARRAY;
        this.date = "";
        this.jx = "";
        this.id = 0;
        this.level = 0;
        this.img = "";
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int dataCount;
        int i;
        String element;
        // Repeated strings are counted by hand: each non-null element adds its length-prefixed
        // UTF-8 body plus one tag byte, since tags 10 and 18 each fit in a single byte.
        if (this.yi != null && this.yi.length > 0) {
            dataCount = 0;
            int elementCount = 0;
            for (i = 0; i < this.yi.length; i++) {
                element = this.yi[i];
                if (element != null) {
                    elementCount++;
                    dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Example: yi = {"ab", null, "c"} gives dataCount (1+2)+(1+1) = 5 and elementCount 2,
            // so 7 bytes are added.
            size = (size + dataCount) + (elementCount * 1);
        }
        if (this.ji != null && this.ji.length > 0) {
            dataCount = 0;
            int elementCount = 0;
            for (i = 0; i < this.ji.length; i++) {
                element = this.ji[i];
                if (element != null) {
                    elementCount++;
                    dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size = (size + dataCount) + (elementCount * 1);
        }
        // A string equal to "" is not sent, so an empty value and an absent one read back the
        // same.
        if (!this.date.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.date);
        }
        if (!this.jx.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.jx);
        }
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.id);
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.level);
        }
        if (this.img.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(7, this.img);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts the run of consecutive field-1 tags starting here without moving the read
                // position; the array grows by that count and keeps earlier entries in front.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.yi == null ? 0 : this.yi.length;
                String[] items = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.yi, 0, items, 0, i);
                }
                while (i < items.length - 1) {
                    items[i] = input.readString();
                    // Consumes the tag of the next string in the run; the final string leaves its
                    // following tag for the outer loop.
                    input.readTag();
                    i++;
                }
                items[i] = input.readString();
                this.yi = items;
            } else if (tag == 18) {
                // Same append scheme as yi, for the run of field-2 tags.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.ji == null ? 0 : this.ji.length;
                String[] items = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.ji, 0, items, 0, i);
                }
                while (i < items.length - 1) {
                    items[i] = input.readString();
                    input.readTag();
                    i++;
                }
                items[i] = input.readString();
                this.ji = items;
            } else if (tag == 26) {
                // Tags 26, 34 and 58 are length-delimited fields 3, 4 and 7; 40 and 48 are varint
                // fields 5 and 6.
                this.date = input.readString();
            } else if (tag == 34) {
                this.jx = input.readString();
            } else if (tag == 40) {
                this.id = input.readInt64();
            } else if (tag == 48) {
                this.level = input.readInt64();
            } else if (tag == 58) {
                this.img = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, 1 through 7, matching what
        // computeSerializedSize counts; a null list entry is skipped here just as it is not
        // counted there.
        int i;
        if (this.yi != null && this.yi.length > 0) {
            for (i = 0; i < this.yi.length; i++) {
                String element = this.yi[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (this.ji != null && this.ji.length > 0) {
            for (i = 0; i < this.ji.length; i++) {
                String element = this.ji[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (!this.date.equals("")) {
            output.writeString(3, this.date);
        }
        if (!this.jx.equals("")) {
            output.writeString(4, this.jx);
        }
        if (this.id != 0) {
            output.writeInt64(5, this.id);
        }
        if (this.level != 0) {
            output.writeInt64(6, this.level);
        }
        if (!this.img.equals("")) {
            output.writeString(7, this.img);
        }
        super.writeTo(output);
    }
}
