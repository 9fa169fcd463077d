/*
 * Carries two strings, code as field 1 and qrcode as field 2, in a protobuf nano message; either
 * is left out of the encoding when empty, and mergeFrom overwrites each one from tags 10 and 18.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QrCodeInfo extends MessageNano {

    public QrCodeInfo() {
        // Both strings must stay non-null, since serialization calls equals on them directly.
        this.code = "";
        this.qrcode = "";
        cachedSize = -1;
    }

    public String code;

    public String qrcode;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (!this.code.equals("")) {
            // computeStringSize counts the tag, the UTF-8 length varint and the UTF-8 bytes, so a
            // 3-character ASCII code takes 1 + 1 + 3 = 5 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.code);
        }

        if (!this.qrcode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.qrcode);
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
                    // An unknown tag is skipped and parsing goes on; only an end-group tag makes
                    // parseUnknownField return false and ends this message early.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
                case 10: {
                    this.code = input.readString();
                    break;
                }
                case 18: {
                    this.qrcode = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.code.equals("")) {
            output.writeString(1, this.code);
        }

        if (!this.qrcode.equals("")) {
            output.writeString(2, this.qrcode);
        }

        super.writeTo(output);
    }
}
