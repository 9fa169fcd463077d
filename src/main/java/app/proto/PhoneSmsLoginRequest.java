/*
 * Carries the fields of an SMS-code login (channel, device type, phone, code and device id) as a
 * protobuf message. writeTo emits the fields in number order and skips any zero int or empty
 * string. computeSerializedSize must test exactly the same conditions, because the runtime sizes
 * the output from it before writeTo fills it. mergeFrom loops over tags until the input ends and
 * overwrites each field it meets, so a field sent twice keeps its last value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * uauth.GetLoginWithPhoneSMS request: phone number with its SMS code and the device.
 */
public final class PhoneSmsLoginRequest extends MessageNano {
    public int channel;
    public int deviceType;
    public String phone;
    public String smsCode;
    public String deviceId;

    public PhoneSmsLoginRequest() {
        channel = 0;
        deviceType = 0;
        phone = "";
        smsCode = "";
        deviceId = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A channel or device type of 0 is not written, so a reader cannot tell 0 from absent. A
        // negative value still goes out as a ten-byte varint under int32 encoding.
        if (channel != 0) {
            output.writeInt32(1, channel);
        }
        if (deviceType != 0) {
            output.writeInt32(2, deviceType);
        }
        if (!phone.equals("")) {
            output.writeString(3, phone);
        }
        if (!smsCode.equals("")) {
            output.writeString(4, smsCode);
        }
        if (!deviceId.equals("")) {
            output.writeString(5, deviceId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (channel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, channel);
        }
        if (deviceType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, deviceType);
        }
        if (!phone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, phone);
        }
        if (!smsCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, smsCode);
        }
        if (!deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, deviceId);
        }
        return size;
    }

    @Override
    public PhoneSmsLoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the buffer or current limit, and that ends the
                // message.
                case 0:
                    return this;
                default:
                    // Unknown fields are skipped and not kept. parseUnknownField returns false
                    // only for an end-group tag, which also ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Each tag is (field << 3) | wire type. 8 and 16 are fields 1 and 2 as varints,
                // and 26, 34 and 42 are fields 3 to 5 as length-delimited strings.
                case 8:
                    channel = input.readInt32();
                    break;
                case 16:
                    deviceType = input.readInt32();
                    break;
                case 26:
                    phone = input.readString();
                    break;
                case 34:
                    smsCode = input.readString();
                    break;
                case 42:
                    deviceId = input.readString();
                    break;
            }
        }
    }
}
