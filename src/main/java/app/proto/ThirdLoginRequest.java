/*
 * Carries a login type with an access token and open id as a protobuf message. writeTo writes the
 * set fields in number order and leaves out a zero type or empty strings. computeSerializedSize
 * tests the same conditions so the computed size matches what is written. mergeFrom reads tags
 * until end of input and overwrites each field, so duplicates resolve to their last value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * uauth.GetThirdLogin request: a token from a third-party or carrier login, with its login type.
 */
public final class ThirdLoginRequest extends MessageNano {
    public int loginType;
    public String accessToken;
    public String openId;

    public ThirdLoginRequest() {
        loginType = 0;
        accessToken = "";
        openId = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A login type of 0 is not sent, so it reads back as the default 0.
        if (loginType != 0) {
            output.writeInt32(1, loginType);
        }
        if (!accessToken.equals("")) {
            output.writeString(2, accessToken);
        }
        if (!openId.equals("")) {
            output.writeString(3, openId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (loginType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, loginType);
        }
        if (!accessToken.equals("")) {
            // computeStringSize counts the tag, a length varint and the UTF-8 bytes of the token.
            size += CodedOutputByteBufferNano.computeStringSize(2, accessToken);
        }
        if (!openId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, openId);
        }
        return size;
    }

    @Override
    public ThirdLoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // A false return means an end-group tag was met, which ends the message. Other
                    // unknown fields are skipped and discarded.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 8 is field 1 as a varint. Tags 18 and 26 are fields 2 and 3
                // length-delimited.
                case 8:
                    loginType = input.readInt32();
                    break;
                case 18:
                    accessToken = input.readString();
                    break;
                case 26:
                    openId = input.readString();
                    break;
            }
        }
    }
}
