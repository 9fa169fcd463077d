/*
 * Encodes paging parameters, a page number and a page size, as int64 protobuf fields 1 and 2,
 * leaving either one out when it is 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageInfo2 extends MessageNano {
    public long page = 0;
    public long size = 0;

    public PageInfo2() {
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        // The local size shadows the field, which this method reaches only as this.size.
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.page);
        }
        // Each int64 takes a tag byte plus a varint: size 20 adds 1 + 1 = 2 bytes, size 300 adds 1
        // + 2 = 3, and any negative value adds 1 + 10.
        if (this.size != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.size);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.page = input.readInt64();
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.size = input.readInt64();
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt64(1, this.page);
        }
        if (this.size != 0) {
            output.writeInt64(2, this.size);
        }
        super.writeTo(output);
    }
}
