/*
 * Wraps one string, url, as protobuf field 1 in a nano message; an empty url is omitted when
 * sizing and writing, and mergeFrom reads it from tag 10, the last occurrence winning.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UrlInfo extends MessageNano {

    public UrlInfo() {
        // Must stay non-null because computeSerializedSize and writeTo call equals on it.
        this.url = "";
        cachedSize = -1;
    }

    public String url;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        // A url of 200 ASCII characters costs 1 tag byte, 2 length bytes and 200 data bytes, 203
        // in all.
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom (CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
                // Tag 10 is field 1 with the length-delimited wire type, 1 << 3 | 2.
                case 10: {
                    this.url = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.url.equals("")) {
            output.writeString(1, this.url);
        }

        super.writeTo(output);
    }
}
