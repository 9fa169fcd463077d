/*
 * Encodes a push registration of three strings and a device type integer as protocol buffer fields
 * 1 to 4. Parsing filters the device type to a fixed set of values, while writing emits any
 * nonzero value held in the field. Sizing and writing use identical conditions, so
 * computeSerializedSize matches what writeTo produces.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PushRegistration extends MessageNano {
    public String key;

    public int deviceType;

    public String deviceId;

    public String pushToken;

    public PushRegistration(){
        key = "";
        deviceType = 0;
        deviceId = "";
        pushToken = "";
        cachedSize = -1;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Strings must be non-null, because equals on a null field throws NullPointerException.
        if (!this.key.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }

        // Device type 0 is the default and is not written, so it reads back as absent.
        if (this.deviceType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.deviceType);
        }

        if (!this.deviceId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
        }

        if (!this.pushToken.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.pushToken);
        }

        return computeSerializedSize;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int i = input.readTag();
            if (i == 0) {
                return this;
            }

            // Tags 10, 26 and 34 are string fields 1, 3 and 4, and tag 16 is field 2 as a varint.
            if (i == 10) {
                this.key = input.readString();
            } else if (i == 16) {
                int value = input.readInt32();
                // values outside the known device types are skipped
                if (value == 0 || value == 1 || value == 20 || value == 40 || value == 80 || value == 100) {
                    this.deviceType = value;
                }
            } else if (i == 26) {
                this.deviceId = input.readString();
            } else if (i == 34) {
                this.pushToken = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, i)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }

        if (this.deviceType != 0) {
            output.writeInt32(2, this.deviceType);
        }

        if (!this.deviceId.equals("")) {
            output.writeString(3, this.deviceId);
        }

        if (!this.pushToken.equals("")) {
            output.writeString(4, this.pushToken);
        }

        super.writeTo(output);
    }
}
