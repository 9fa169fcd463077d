/*
 * Carries a country code and a phone number for an SMS-code request as a protobuf message. writeTo
 * and computeSerializedSize share the same skip rules: a country of 0 and an empty number are
 * never written. mergeFrom reads them back until end of input. Because the two size paths must
 * stay in step, a change to one test has to be made in the other.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * uauth.GetSmsCode request: send an SMS code to the phone number (country calling code apart).
 */
public final class SmsCodeRequest extends MessageNano {
    public int country;
    public String phoneNo;

    public SmsCodeRequest() {
        country = 0;
        phoneNo = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative country is still written, as a ten-byte varint under int32 encoding.
        if (country != 0) {
            output.writeInt32(1, country);
        }
        if (!phoneNo.equals("")) {
            output.writeString(2, phoneNo);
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
        return size;
    }

    @Override
    public SmsCodeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unknown fields are skipped and dropped. An end-group tag also stops the
                    // loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 8 is field 1 as a varint, and 18 is field 2 length-delimited.
                case 8:
                    country = input.readInt32();
                    break;
                case 18:
                    phoneNo = input.readString();
                    break;
            }
        }
    }
}
