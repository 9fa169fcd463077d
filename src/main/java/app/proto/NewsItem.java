/*
 * Holds three strings as protobuf fields 1 to 3 and converts them to and from protobuf nano wire
 * format. emptyArray gives a single shared zero-length NewsItem array for holders of repeated
 * NewsItem fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One redemption record row: title, date text and description.
 */
public final class NewsItem extends MessageNano {
    public static volatile NewsItem[] _emptyArray;

    /**
     * Lazily builds the empty array once under InternalNano's shared lock. The outer check skips
     * locking after the first call, and the inner check keeps two racing threads from each
     * assigning one.
     */
    public static NewsItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NewsItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String title;
    public String date;
    public String des;

    public NewsItem() {
        title = "";
        date = "";
        des = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // title, date and des must be non-null before writing or sizing, since equals is called on
        // each; empty ones are left out.
        if (!title.equals("")) {
            output.writeString(1, title);
        }
        if (!date.equals("")) {
            output.writeString(2, date);
        }
        if (!des.equals("")) {
            output.writeString(3, des);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
        }
        if (!date.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, date);
        }
        // A string's size is its tag byte, a varint length and its UTF-8 bytes; for example, a
        // 10-character ASCII date adds 12 bytes.
        if (!des.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, des);
        }
        return size;
    }

    @Override
    public NewsItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 10, 18 and 26 are fields 1 to 3, length-delimited; a repeated field keeps
                // the last value read.
                case 10:
                    title = input.readString();
                    break;
                case 18:
                    date = input.readString();
                    break;
                case 26:
                    des = input.readString();
                    break;
            }
        }
    }
}
