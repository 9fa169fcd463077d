/*
 * Describes a floating window entry with six protobuf nano fields: an id, a resource URL, a page
 * type, an address, a name and a target id, numbered 1 to 6. Strings are omitted when equal to ""
 * and numbers when zero, so a message left at its defaults serializes to no bytes. emptyArray
 * hands out one shared zero-length array, created lazily under the library's init lock.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FloatingWindow extends MessageNano {
    /**
     * Volatile so the unlocked null check in emptyArray sees a fully published array and skips the
     * lock after the first call.
     */
    public static volatile FloatingWindow[] _emptyArray;

    public static FloatingWindow[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock stops two threads that both saw null
                // outside it from each creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new FloatingWindow[0];
                }
            }
        }
        return _emptyArray;
    }

    public static volatile FloatingWindow[] entries;
    public String address = "";
    public long floatingWindowId = 0;
    public String name = "";
    public int pageType = 0;
    public String resourceUrl = "";
    public long targetId = 0;

    public FloatingWindow() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.floatingWindowId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.floatingWindowId);
        }
        if (!this.resourceUrl.equals("")) {
            // Each present string adds its tag byte, a length varint and its UTF-8 bytes; e.g. a
            // resourceUrl of "ab" adds 1 + 1 + 2 = 4 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.resourceUrl);
        }
        if (this.pageType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.pageType);
        }
        if (!this.address.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.address);
        }
        if (!this.name.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.name);
        }
        // The last field is folded into the return; a targetId of 0 adds nothing.
        return this.targetId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(6, this.targetId) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // 8, 24 and 48 are varint tags for fields 1, 3 and 6; 18, 34 and 42 are
                // length-delimited string tags for fields 2, 4 and 5.
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (readTag != 34) {
                                if (readTag != 42) {
                                    if (readTag != 48) {
                                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                            break;
                                        }
                                    } else {
                                        this.targetId = codedInputByteBufferNano.readInt64();
                                    }
                                } else {
                                    this.name = codedInputByteBufferNano.readString();
                                }
                            } else {
                                this.address = codedInputByteBufferNano.readString();
                            }
                        } else {
                            int readInt32 = codedInputByteBufferNano.readInt32();
                            // pageType keeps only 0, 1 or 2; any other value is consumed and
                            // dropped, leaving the previous value in place.
                            switch (readInt32) {
                                case 0:
                                case 1:
                                case 2:
                                    this.pageType = readInt32;
                                    break;
                            }
                        }
                    } else {
                        this.resourceUrl = codedInputByteBufferNano.readString();
                    }
                } else {
                    // Each scalar field is overwritten when it appears again, so the last
                    // occurrence in the input wins.
                    this.floatingWindowId = codedInputByteBufferNano.readInt64();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in number order, matching the terms summed in computeSerializedSize.
        if (this.floatingWindowId != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.floatingWindowId);
        }
        if (!this.resourceUrl.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.resourceUrl);
        }
        if (this.pageType != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.pageType);
        }
        if (!this.address.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.address);
        }
        if (!this.name.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.name);
        }
        if (this.targetId != 0) {
            codedOutputByteBufferNano.writeInt64(6, this.targetId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
