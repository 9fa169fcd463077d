/*
 * Carries payment request parameters as a protobuf nano message: six strings as fields 1 to 6 and
 * a 64-bit timestamp as field 7. computeSerializedSize and writeTo each test every field against
 * its default, empty string or zero, and leave defaulted fields out, so a message with all
 * defaults adds no field bytes to whatever the base class contributes. mergeFrom accepts the
 * fields in any order and overwrites each one as it is read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PayRequest extends MessageNano {

    public PayRequest() {
        // All six strings start empty, not null, because the serializer calls equals on them
        // without a null check; setting any to null makes computeSerializedSize and writeTo throw
        // NullPointerException.
        this.partnerId = "";
        this.prepayId = "";
        this.package_ = "";
        this.paySign = "";
        this.appId = "";
        this.nonceStr = "";
        this.timestamp = 0;
        cachedSize = -1;
    }

    public String partnerId;

    public String prepayId;

    public String package_;
    
    public String paySign;

    public String appId;

    public String nonceStr;
    
    /**
     * A zero timestamp is never written, so a receiver cannot tell zero apart from an absent
     * field.
     */
    public long timestamp;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (!partnerId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, partnerId);
        }

        if (!prepayId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, prepayId);
        }

        if (!package_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, package_);
        }

        if (!paySign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, paySign);
        }

        if (!appId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, appId);
        }

        if (!nonceStr.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, nonceStr);
        }

        if (timestamp != 0) {
            // As an int64 varint the timestamp takes one byte per 7 bits of value; for example 300
            // needs 9 bits, so 2 bytes, plus 1 byte for tag 56, giving 3.
            size += CodedOutputByteBufferNano.computeInt64Size(7, timestamp);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom (CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // String fields use wire type 2, so their tags are field << 3 | 2: 10, 18, 26, 34, 42
            // and 50 for fields 1 to 6; 56 is field 7 with wire type 0.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
                case 10: {
                    this.partnerId = input.readString();
                    break;
                }
                case 18: {
                    this.prepayId = input.readString();
                    break;
                }
                case 26: {
                    this.package_ = input.readString();
                    break;
                }
                case 34: {
                    this.paySign = input.readString();
                    break;
                }
                case 42: {
                    this.appId = input.readString();
                    break;
                }
                case 50: {
                    this.nonceStr = input.readString();
                    break;
                }
                case 56: {
                    this.timestamp = input.readInt64();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.partnerId.equals("")) {
            output.writeString(1, this.partnerId);
        }

        if (!this.prepayId.equals("")) {
            output.writeString(2, this.prepayId);
        }

        if (!this.package_.equals("")) {
            output.writeString(3, this.package_);
        }

        if (!this.paySign.equals("")) {
            output.writeString(4, this.paySign);
        }

        if (!this.appId.equals("")) {
            output.writeString(5, this.appId);
        }

        if (!this.nonceStr.equals("")) {
            output.writeString(6, this.nonceStr);
        }

        if (this.timestamp != 0) {
            output.writeInt64(7, this.timestamp);
        }

        super.writeTo(output);
    }
}
