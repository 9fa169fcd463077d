/*
 * Protobuf nano request with three int32 fields: type (field 1), page (field 2) and size (field
 * 3). Each field is counted and written only when non-zero, so after a round trip a zero value
 * looks the same as an absent one. mergeFrom keeps type only for values 0 through 4, while page
 * and size accept any int32.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchNotifyListRequest extends MessageNano {

    public int type = 0;
    public int page = 0;
    public int size = 0;

    public FetchNotifyListRequest() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // The local size is the running byte count; the field of the same name is reached only as
        // this.size.
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            // Example: type = 3 costs one tag byte and one value byte, 2 in all; a negative int32
            // is sign-extended to a 10-byte varint, 11 bytes with its tag.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
        }
        if (this.size != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.size);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano inputByteBufferNano) throws IOException {
        while (true) {
            int tag = inputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (!WireFormatNano.parseUnknownField(inputByteBufferNano, tag)) {
                            return this;
                        }
                    } else {
                        this.size = inputByteBufferNano.readInt32();
                    }
                } else {
                    this.page = inputByteBufferNano.readInt32();
                }
            } else {
                int tmp = inputByteBufferNano.readInt32();
                // unknown enum values are ignored
                if (tmp == 0 || tmp == 1 || tmp == 2 || tmp == 3 || tmp == 4) {
                    // For an out-of-range value, type keeps whatever it held before this field was
                    // read.
                    this.type = tmp;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.page != 0) {
            output.writeInt32(2, this.page);
        }
        if (this.size != 0) {
            output.writeInt32(3, this.size);
        }
        super.writeTo(output);
    }
}
