/*
 * Message with one string field, url, as field 1. An empty url is never written, so a default
 * instance encodes to zero bytes, and mergeFrom keeps the last url read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UrlInfo2 extends MessageNano {
    /**
     * 地址
     */
    public String url = "";

    public UrlInfo2() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.url.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.url = input.readString();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.url.equals(""))
            output.writeString(1, this.url);
        super.writeTo(output);
    }
}
