/*
 * Carries a country, phone number and received SMS code as a protobuf message. writeTo emits the
 * three fields in number order and omits a zero country and empty strings. computeSerializedSize
 * applies the same tests so the runtime's buffer size matches the output. mergeFrom reads the
 * fields until end of input, and the last value wins when one repeats.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * uauth.GetSmsToken request: the SMS code received on the phone, to be exchanged for a token.
 */
public final class SmsTokenRequest extends MessageNano {
    public int country;
    public String phoneNo;
    public String smsCode;

    public SmsTokenRequest() {
        country = 0;
        phoneNo = "";
        smsCode = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A country of 0 is never sent, so a reader cannot tell it from unset.
        if (country != 0) {
            output.writeInt32(1, country);
        }
        if (!phoneNo.equals("")) {
            output.writeString(2, phoneNo);
        }
        if (!smsCode.equals("")) {
            output.writeString(3, smsCode);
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
        if (!smsCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, smsCode);
        }
        return size;
    }

    @Override
    public SmsTokenRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // Input is used up when readTag yields 0.
                    return this;
                default:
                    // Unknown fields are skipped rather than stored, so they do not survive a
                    // re-encode.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 8 is field 1 as a varint. Tags 18 and 26 are fields 2 and 3,
                // length-delimited.
                case 8:
                    country = input.readInt32();
                    break;
                case 18:
                    phoneNo = input.readString();
                    break;
                case 26:
                    smsCode = input.readString();
                    break;
            }
        }
    }
}
