/*
 * Paging request holding a page number and a per-page count as two int32 fields. Both are omitted
 * on the wire when zero, and mergeFrom reads them back from tags 8 and 16.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageRequest4 extends MessageNano {
    /**
     * <pre>
     * 用于远程请求分页
     * </pre>
     *
     * <code>optional int32 page = 1;</code>
     */
    public int page = 0;
    /**
     * <pre>
     * 分页页面每页显示条数
     * </pre>
     *
     * <code>optional int32 size = 2;</code>
     */
    public int size = 0;

    public PageRequest4() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        if (page != 0) {
            output.writeInt32(1, page);
        }
        if (size != 0) {
            output.writeInt32(2, size);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // The local size shadows the field of the same name, so the field must be read as
        // this.size below; plain size there would test the running total instead.
        int size = super.computeSerializedSize();
        if (page != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, page);
        }
        if (this.size != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.size);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // A zero page or size is indistinguishable from an absent one after parsing, since
                // zero is never written.
                case 8: {
                    page = input.readInt32();
                    break;
                }
                case 16: {
                    // No local is in scope here, so this assigns the field.
                    size = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
