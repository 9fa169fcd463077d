/*
 * Wraps a single url string in protobuf nano form. An empty url is omitted on write and reads back
 * as empty. mergeFrom overwrites url with each field-1 entry, so the last one wins, and it skips
 * all other fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class UrlMessage extends MessageNano {

    /**
     * <pre>
     * 链接
     * </pre>
     *
     * <code>optional string url = 1;</code>
     */
    public java.lang.String url = "";

    public UrlMessage() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // url must not be null because equals is called on it. A url of 10 ASCII characters costs
        // 12 bytes: tag 10, a length byte of 10, and the characters.
        if (!this.url.equals("")) {
            output.writeString(1, this.url);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.url = input.readString();
                    break;
                }
            }
        }
    }
}
