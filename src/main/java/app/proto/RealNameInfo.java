/*
 * Message holding two strings, an ID number and a real name, as fields 1 and 2. Each is written
 * and sized only when non-empty, and mergeFrom replaces a field with each occurrence it reads.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RealNameInfo extends
        MessageNano {
    /**
     * <pre>
     * 身份证号码
     * </pre>
     *
     * <code>optional string idNumber = 1;</code>
     */
    public String idNumber = "";
    /**
     * <pre>
     * 真实姓名
     * </pre>
     *
     * <code>optional string realName = 2;</code>
     */
    public String realName = "";

    public RealNameInfo() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        // Both strings must be non-null, since equals is called on them here and when sizing.
        if (!idNumber.equals("")) {
            output.writeString(1, idNumber);
        }
        if (!realName.equals("")) {
            output.writeString(2, realName);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!idNumber.equals("")) {
            // computeStringSize counts the UTF-8 byte length, not the character count, plus the
            // tag and the length prefix.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, idNumber);
        }
        if (!realName.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, realName);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // 10 and 18 are fields 1 and 2 with wire type 2; an empty string read here is the
                // same as the field being absent.
                case 10: {
                    idNumber = input.readString();
                    break;
                }
                case 18: {
                    realName = input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped; a false return ends the parse at an end-group
                    // tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
