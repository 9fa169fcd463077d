/*
 * Carries one SMS token string as a protobuf message. writeTo and computeSerializedSize both skip
 * an empty token, so they agree on size. mergeFrom fills the token from bytes. An empty token is
 * never encoded, so a reader sees the empty default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * uauth.GetSmsToken reply: the token that proves the SMS code.
 */
public final class SmsTokenResponse extends MessageNano {
    public String smsToken;

    public SmsTokenResponse() {
        smsToken = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!smsToken.equals("")) {
            output.writeString(1, smsToken);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!smsToken.equals("")) {
            // computeStringSize counts the tag, a length varint and the UTF-8 bytes. A
            // 20-character ASCII token takes 1 + 1 + 20 = 22 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, smsToken);
        }
        return size;
    }

    @Override
    public SmsTokenResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 10 is (1 << 3) | 2, field 1 length-delimited.
                case 10:
                    smsToken = input.readString();
                    break;
            }
        }
    }
}
