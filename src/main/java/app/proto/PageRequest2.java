/*
 * Protobuf nano paging request with an int32 page (field 1) and an int32 size (field 2), each left
 * off the wire when zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageRequest2 extends MessageNano {
    public int page = 0;
    public int size = 0;

    public PageRequest2() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int page = this.page;
        if (page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, page);
        }
        // Named pageSize because the local size already holds the running byte count.
        int pageSize = this.size;
        // For example, page 2 and size 20 add two bytes each: one tag byte and a one-byte varint.
        return pageSize != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, pageSize) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varint-encoded; other tags are skipped
            // until parseUnknownField returns false.
            if (tag == 8) {
                this.page = input.readInt32();
            } else if (tag == 16) {
                this.size = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int page = this.page;
        if (page != 0) {
            output.writeInt32(1, page);
        }
        int pageSize = this.size;
        if (pageSize != 0) {
            output.writeInt32(2, pageSize);
        }
        super.writeTo(output);
    }
}
