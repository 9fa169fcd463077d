/*
 * Joins a user record, a chat message and an admin flag, and converts them to and from protobuf
 * wire form. Nested messages arrive as length-delimited fields 1 and 2 and are merged into
 * existing objects when present; the flag is a varint on field 3. writeTo and
 * computeSerializedSize skip null messages and a false flag under identical checks, so the size
 * matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserImInfo extends MessageNano {
    public app.proto.UserInfo userInfo = null;
    public app.proto.ChatMessage2 imMsg = null;
    public boolean isAdmin = false;

    public UserImInfo() {
        super();
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom (
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Creating the object only when field 1 appears keeps an absent field as null,
                    // which writeTo then treats as not present.
                    if (userInfo == null) {
                        userInfo = new app.proto.UserInfo();
                    }
                    input.readMessage(userInfo);
                    break;
                }
                case 18: {
                    if (imMsg == null) {
                        imMsg = new app.proto.ChatMessage2();
                    }
                    input.readMessage(imMsg);
                    break;
                }
                case 24: {
                    // readBool treats any nonzero varint as true.
                    isAdmin = input.readBool();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.userInfo != null) {
            output.writeMessage(1, this.userInfo);
        }
        if (this.imMsg != null) {
            output.writeMessage(2, this.imMsg);
        }
        // Only true is written; false is the default and reads back the same when absent.
        if (this.isAdmin != false) {
            output.writeBool(3, this.isAdmin);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
        }
        if (this.imMsg != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.imMsg);
        }
        if (this.isAdmin != false) {
            // A true flag costs 2 bytes: the tag byte 24 and the value byte 1.
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isAdmin);
        }
        return size;
    }

}
