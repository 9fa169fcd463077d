/*
 * Carries device identifiers and ad attribution values as a protobuf message: six strings and two
 * int32 fields, numbered 1 to 8. Empty strings and zero ints are omitted on both the size and
 * write paths. Both paths visit the fields in the same 1-to-8 order, so the computed size equals
 * the output length. mergeFrom dispatches on the raw tag through a switch, overwriting scalars so
 * that the last occurrence of a field wins, and skips unrecognised fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeviceInfo2 extends MessageNano {
    public int adChannel = 0;
    public int adType = 0;
    public String androidId = "";
    public String deviceId = "";
    public String idfa = "";
    public String imei = "";
    public String mac = "";
    public String oaid = "";

    public DeviceInfo2() {
        this.cachedSize = -1;
    }

    /**
     * Each string costs one tag byte, a length varint and its UTF-8 bytes; for example, a
     * 16-character ASCII androidId adds 1 + 1 + 16 = 18.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
        }
        if (!this.oaid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.oaid);
        }
        if (!this.androidId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.androidId);
        }
        // adChannel and adType are not range-checked on either path. A negative value is written
        // as a ten-byte sign-extended varint.
        if (this.adChannel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.adChannel);
        }
        if (this.adType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.adType);
        }
        if (!this.imei.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.imei);
        }
        if (!this.mac.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.mac);
        }
        if (!this.idfa.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(8, this.idfa);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags encode (field << 3) | wire type. Tags 10, 18, 26, 50, 58 and 66 are
            // length-delimited strings for fields 1, 2, 3, 6, 7 and 8, while tags 32 and 40 are
            // varints for fields 4 and 5.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.deviceId = input.readString();
                    break;
                case 18:
                    this.oaid = input.readString();
                    break;
                case 26:
                    this.androidId = input.readString();
                    break;
                case 32:
                    this.adChannel = input.readInt32();
                    break;
                case 40:
                    this.adType = input.readInt32();
                    break;
                case 50:
                    this.imei = input.readString();
                    break;
                case 58:
                    this.mac = input.readString();
                    break;
                case 66:
                    this.idfa = input.readString();
                    break;
                // Unknown fields are consumed and dropped, so writeTo does not re-emit them. A
                // false result signals an end-group tag and ends the message.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.deviceId.equals("")) {
            output.writeString(1, this.deviceId);
        }
        if (!this.oaid.equals("")) {
            output.writeString(2, this.oaid);
        }
        if (!this.androidId.equals("")) {
            output.writeString(3, this.androidId);
        }
        if (this.adChannel != 0) {
            output.writeInt32(4, this.adChannel);
        }
        if (this.adType != 0) {
            output.writeInt32(5, this.adType);
        }
        if (!this.imei.equals("")) {
            output.writeString(6, this.imei);
        }
        if (!this.mac.equals("")) {
            output.writeString(7, this.mac);
        }
        if (!this.idfa.equals("")) {
            output.writeString(8, this.idfa);
        }
        super.writeTo(output);
    }
}
