/*
 * Holds an app update record of six scalar fields and moves it to and from protobuf wire form
 * through the nano library. mergeFrom reads tags until the input ends and stores each known field.
 * writeTo emits only fields that differ from their defaults, and computeSerializedSize adds up
 * bytes for that same set, so both must skip the same default values to agree. Fields keep their
 * values across repeated mergeFrom calls unless the input sets them again.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AppUpdateInfo extends MessageNano {
    public String version = "";
    public int forceUpdate = 0;
    public String remark = "";
    public String pkg = "";
    public int hasInstall = 0;
    public String date = "";

    public AppUpdateInfo() {
        super();
        // Marks the serialized size as not yet computed, so the base class calls
        // computeSerializedSize on first request instead of using a cached number.
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom (
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Each tag packs field number and wire type as number*8 + type; for example 10 is
            // field 1 with type 2 (length-delimited string) and 16 is field 2 with type 0
            // (varint).
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input has ended, so parsing stops with the fields read so
                // far.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped according to their wire type; a false result ends
                    // this message, as for an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    version = input.readString();
                    break;
                }
                case 16: {
                    int value = input.readInt32();
                    // Only 0, 1 and 2 are accepted; any other number read here, such as 5, leaves
                    // forceUpdate at its previous value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            forceUpdate = value;
                            break;
                        }
                    }
                    break;
                }
                case 26: {
                    remark = input.readString();
                    break;
                }
                case 34: {
                    pkg = input.readString();
                    break;
                }
                case 40: {
                    int value = input.readInt32();
                    // Same rule as field 2: a value outside 0 to 2 is read and dropped, and
                    // hasInstall is left unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            hasInstall = value;
                            break;
                        }
                    }
                    break;
                }
                case 50: {
                    date = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Empty strings and zeros are the defaults and are not written, so a message with every
        // field at its default adds no bytes of its own.
        if (!this.version.equals("")) {
            output.writeString(1, this.version);
        }
        if (this.forceUpdate != 0) {
            output.writeInt32(2, this.forceUpdate);
        }
        if (!this.remark.equals("")) {
            output.writeString(3, this.remark);
        }
        if (!this.pkg.equals("")) {
            output.writeString(4, this.pkg);
        }
        if (this.hasInstall != 0) {
            output.writeInt32(5, this.hasInstall);
        }
        if (!this.date.equals("")) {
            output.writeString(6, this.date);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base-class size and adds tag-plus-value bytes for exactly the fields
        // writeTo emits; for example a version of 1.0 costs one tag byte, one length byte and
        // three data bytes, 5 in all.
        int size = super.computeSerializedSize();
        if (!this.version.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.version);
        }
        if (this.forceUpdate != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.forceUpdate);
        }
        if (!this.remark.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.remark);
        }
        if (!this.pkg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.pkg);
        }
        if (this.hasInstall != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.hasInstall);
        }
        if (!this.date.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.date);
        }
        return size;
    }

}
