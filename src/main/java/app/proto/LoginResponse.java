/*
 * Holds a login result made of a type code, a token string, a user id and a new-account flag,
 * encoded as protobuf fields 1 to 4. Default values (zero, empty, false) are not written. So a
 * decoded reply cannot tell a missing field from one sent at its default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply of the uauth login calls: login type, login token, user id and whether the account is new.
 */
public final class LoginResponse extends MessageNano {
    public int loginType;
    public String loginToken;
    public long userId;
    public boolean isNew;

    public LoginResponse() {
        loginType = 0;
        loginToken = "";
        userId = 0L;
        isNew = false;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (loginType != 0) {
            output.writeInt32(1, loginType);
        }
        // loginToken must be non-null here and in computeSerializedSize, as equals is called on
        // it.
        if (!loginToken.equals("")) {
            output.writeString(2, loginToken);
        }
        if (userId != 0L) {
            output.writeInt64(3, userId);
        }
        // Only true is written; a bool varint is one byte, so this field adds 2 bytes with its
        // tag.
        if (isNew) {
            output.writeBool(4, isNew);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (loginType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, loginType);
        }
        if (!loginToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, loginToken);
        }
        if (userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, userId);
        }
        if (isNew) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, isNew);
        }
        return size;
    }

    @Override
    public LoginResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, and 24 and 32 are
                // fields 3 and 4 as varints. A later copy of a field overwrites the earlier one.
                case 8:
                    loginType = input.readInt32();
                    break;
                case 18:
                    loginToken = input.readString();
                    break;
                case 24:
                    userId = input.readInt64();
                    break;
                case 32:
                    isNew = input.readBool();
                    break;
            }
        }
    }
}
