/*
 * A protobuf nano message of three scalar fields. writeTo and computeSerializedSize skip defaults
 * under the same conditions. mergeFrom overwrites each field as its tag arrives, and emptyArray
 * supplies one shared zero-length array for repeated fields of this type.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A game category: id, name and cover image.
 */
public final class CategoryInfo extends MessageNano {
    public static volatile CategoryInfo[] _emptyArray;

    /**
     * Double-checked lazy init. The volatile read avoids locking after the first call, and the
     * second check inside the lock stops two threads from each creating an array.
     */
    public static CategoryInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CategoryInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long catId;
    public String name;
    public String cover;

    public CategoryInfo() {
        catId = 0L;
        // writeTo and computeSerializedSize call equals on name and cover, so both must stay
        // non-null.
        name = "";
        cover = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (catId != 0) {
            output.writeInt64(1, catId);
        }
        // An empty string is the default and is not written; a reader sees an empty string either
        // way.
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        if (!cover.equals("")) {
            output.writeString(3, cover);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must apply exactly the checks writeTo applies, so the counted size matches the bytes
        // written.
        int size = super.computeSerializedSize();
        if (catId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, catId);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        if (!cover.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, cover);
        }
        return size;
    }

    @Override
    public CategoryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has ended.
                case 0:
                    return this;
                default:
                    // Unknown fields are skipped, and an end-group tag stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // A tag is (field << 3) | wire type: 8 is field 1 as a varint, while 18 and 26 are
                // fields 2 and 3, length-delimited.
                case 8:
                    catId = input.readInt64();
                    break;
                case 18:
                    // A repeated occurrence overwrites the field, so the last value read wins.
                    name = input.readString();
                    break;
                case 26:
                    cover = input.readString();
                    break;
            }
        }
    }
}
