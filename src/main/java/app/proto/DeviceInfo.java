/*
 * Carries device identifier strings plus two integer codes as a protobuf nano message with fields
 * 1 to 8. Strings are left off the wire when equal to the empty string and integers when zero,
 * under the same test in computeSerializedSize and writeTo, so the reported size matches the bytes
 * written. mergeFrom overwrites each field it reads and leaves the rest untouched.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeviceInfo extends MessageNano {

    /**
     * Every string field starts as an empty string rather than null; the equals calls in sizing
     * and writing would throw NullPointerException if a caller set one to null.
     */
    public String deviceId = "";

    public String oaid = "";

    public String androidId = "";

    public int adChannel = 0;

    public int adType = 0;

    public String imei = "";

    public String mac = "";

    public String idfa = "";

    public DeviceInfo() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {

        int size = super.computeSerializedSize();

        if (! this.deviceId.equals("")){
            // A string costs its tag, a length varint and its UTF-8 bytes; e.g. deviceId "abc"
            // takes 1 + 1 + 3 = 5 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
        }

        if (! this.oaid.equals("")){
            size += CodedOutputByteBufferNano.computeStringSize(2, this.oaid);
        }

        if (! this.androidId.equals("")){
            size += CodedOutputByteBufferNano.computeStringSize(3, this.androidId);
        }

        if (this.adChannel != 0){
            // Integers use the int32 varint form, so a negative adChannel is sign-extended and
            // takes ten value bytes plus the tag.
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.adChannel);
        }

        if (this.adType != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.adType);
        }

        if (! this.imei.equals("")){
            size += CodedOutputByteBufferNano.computeStringSize(6, this.imei);
        }

        if (! this.mac.equals("")){
            size += CodedOutputByteBufferNano.computeStringSize(7, this.mac);
        }

        if (! this.idfa.equals("")){
            size += CodedOutputByteBufferNano.computeStringSize(8, this.idfa);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0){
            switch (tag){
                // Tags 10, 18, 26, 50, 58 and 66 are fields 1, 2, 3, 6, 7 and 8 with wire type 2
                // (length-delimited); 32 and 40 are fields 4 and 5 as varints. The two integers
                // are taken as read with no range check, unlike the enum fields of the other
                // messages here.
                case 10: {
                    this.deviceId = input.readString();
                    break;
                }
                case 18: {
                    this.oaid = input.readString();
                    break;
                }
                case 26: {
                    this.androidId = input.readString();
                    break;
                }
                case 32: {
                    this.adChannel = input.readInt32();
                    break;
                }
                case 40: {
                    this.adType = input.readInt32();
                    break;
                }
                case 50: {
                    this.imei = input.readString();
                    break;
                }

                case 58: {
                    this.mac = input.readString();
                    break;
                }
                case 66: {
                    this.idfa = input.readString();
                    break;
                }

                default: {
                    // Unknown fields are skipped without being kept, so they are lost if this
                    // message is written back out.
                    if (WireFormatNano.parseUnknownField(input, tag)){
                    }else {
                        return this;
                    }
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number; the parser accepts them in any order.
        if (! this.deviceId.equals("")){
            output.writeString(1, this.deviceId);
        }

        if (! this.oaid.equals("")){
            output.writeString(2, this.oaid);
        }

        if (! this.androidId.equals("")){
            output.writeString(3, this.androidId);
        }

        if (this.adChannel != 0){
            output.writeInt32(4, this.adChannel);
        }

        if (this.adType != 0){
            output.writeInt32(5, this.adType);
        }

        if (! this.imei.equals("")){
            output.writeString(6, this.imei);
        }

        if (! this.mac.equals("")){
            output.writeString(7, this.mac);
        }

        if (! this.idfa.equals("")){
            output.writeString(8, this.idfa);
        }
        super.writeTo(output);
    }
}
