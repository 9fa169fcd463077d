/*
 * Holds a tag id (field 1, int64) and a tag name (field 2, string), and converts them to and from
 * the protobuf wire format. emptyArray lazily builds one shared zero-length TagInfo array for
 * callers that need an empty list. Default values, a zero id or an empty name, are not written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TagInfo extends MessageNano {
    /**
     * Volatile so that the unlocked read in emptyArray sees a fully published array without taking
     * the lock.
     */
    public static volatile TagInfo[] _emptyArray;
    public long tagId;
    public String tagName;

    /**
     * Returns the cached zero-length array and creates it on first use; the second null check
     * under the lock stops a thread that waited from replacing an array another thread has just
     * set.
     */
    public static TagInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TagInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public TagInfo() {
        this.tagId = 0;
        this.tagName = "";
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.tagId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.tagId);
        }
        if (!this.tagName.equals("")) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.tagName);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano cis) throws IOException {
        while (true) {
            int tag = cis.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, and tag 18 is field 2 as length-delimited (2 << 3 |
            // 2).
            if (tag == 8) {
                this.tagId = cis.readInt64();
            } else if (tag == 18) {
                this.tagName = cis.readString();
            } else if (!WireFormatNano.parseUnknownField(cis, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.tagId != 0) {
            output.writeInt64(1, this.tagId);
        }
        if (!this.tagName.equals("")) {
            output.writeString(2, this.tagName);
        }
        super.writeTo(output);
    }
}
