/*
 * Carries a password reset as a protobuf message: country, phone number, SMS token, new password
 * and its signature. writeTo writes the fields in number order and leaves out any zero country or
 * empty string. computeSerializedSize repeats those exact tests so its total matches what writeTo
 * emits, and the runtime relies on that match when it sizes buffers. mergeFrom reads tags until
 * end of input and overwrites fields as they arrive, so the last copy of a repeated field wins.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * uauth.GetResetPassword request: the SMS token with the new encrypted password and its signature.
 */
public final class ResetPasswordRequest extends MessageNano {
    public int country;
    public String phoneNo;
    public String smsToken;
    public String password;
    public String sign;

    public ResetPasswordRequest() {
        country = 0;
        phoneNo = "";
        smsToken = "";
        password = "";
        sign = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A country of 0 is never sent, so a reader sees 0 whether it was set or not. A negative
        // country is encoded as a ten-byte varint.
        if (country != 0) {
            output.writeInt32(1, country);
        }
        if (!phoneNo.equals("")) {
            output.writeString(2, phoneNo);
        }
        if (!smsToken.equals("")) {
            output.writeString(3, smsToken);
        }
        if (!password.equals("")) {
            output.writeString(4, password);
        }
        if (!sign.equals("")) {
            output.writeString(5, sign);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (country != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, country);
        }
        if (!phoneNo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, phoneNo);
        }
        if (!smsToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, smsToken);
        }
        if (!password.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, password);
        }
        if (!sign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, sign);
        }
        return size;
    }

    @Override
    public ResetPasswordRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input, or the current length limit, is used up.
                case 0:
                    return this;
                default:
                    // A false return comes only from an end-group tag, which ends the message. Any
                    // other unknown field is skipped and lost.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 8 is field 1 as a varint. Tags 18, 26, 34 and 42 are fields 2 to 5, each
                // (field << 3) | 2 for a length-delimited string.
                case 8:
                    country = input.readInt32();
                    break;
                case 18:
                    phoneNo = input.readString();
                    break;
                case 26:
                    smsToken = input.readString();
                    break;
                case 34:
                    password = input.readString();
                    break;
                case 42:
                    sign = input.readString();
                    break;
            }
        }
    }
}
