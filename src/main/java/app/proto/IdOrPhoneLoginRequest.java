/*
 * Holds a login request of three strings and a country number, and converts it to and from
 * protobuf nano wire format as fields 1 to 4. Empty strings and a zero country are left out when
 * writing, so they read back as those same defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * uauth.GetIdOrPhoneLogin request: account id or phone number with the encrypted password and its signature.
 */
public final class IdOrPhoneLoginRequest extends MessageNano {
    public String value;
    public String password;
    public String sign;
    public int country;

    public IdOrPhoneLoginRequest() {
        value = "";
        password = "";
        sign = "";
        country = 0;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // value, password and sign must be non-null before writing or sizing, because each is
        // compared with equals.
        if (!value.equals("")) {
            output.writeString(1, value);
        }
        if (!password.equals("")) {
            output.writeString(2, password);
        }
        if (!sign.equals("")) {
            output.writeString(3, sign);
        }
        if (country != 0) {
            output.writeInt32(4, country);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, value);
        }
        if (!password.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, password);
        }
        if (!sign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, sign);
        }
        // Each string costs its tag byte, a varint length and its UTF-8 bytes; for example, an
        // 11-character ASCII phone number in field 1 adds 1 + 1 + 11 = 13 bytes.
        if (country != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, country);
        }
        return size;
    }

    @Override
    public IdOrPhoneLoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 10, 18 and 26 are fields 1 to 3 with the length-delimited wire type, and
                // tag 32 is field 4 as a varint. A repeated tag replaces the earlier value.
                case 10:
                    value = input.readString();
                    break;
                case 18:
                    password = input.readString();
                    break;
                case 26:
                    sign = input.readString();
                    break;
                case 32:
                    country = input.readInt32();
                    break;
            }
        }
    }
}
