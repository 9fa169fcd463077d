/*
 * Describes an invited user (an account id, a name, a nested Gender message, an avatar string and
 * a nested UserInfo) converted to and from the protobuf nano wire format. Field numbers run 1 to 4
 * and then 6, and the size, write and read paths all follow that numbering. emptyArray lazily
 * creates one shared zero-length array for callers that need an empty list of these.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InvitationUser extends MessageNano {
    public static volatile InvitationUser[] _emptyArray;

    /**
     * Double-checked locking on the library's shared lock: the inner null check keeps two racing
     * threads from both allocating, and the volatile field makes the result visible to later
     * readers without locking.
     */
    public static InvitationUser[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InvitationUser[0];
                }
            }
        }
        return _emptyArray;
    }
    public long accountId = 0L;
    public String name = "";
    public Gender sex = null;
    public String avatar = "";
    public app.proto.UserInfo userInfo = null;

    public InvitationUser() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.accountId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.accountId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        // sex is a nested message, not a scalar, so it is counted with its own length prefix.
        if (this.sex != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.sex);
        }
        if (!this.avatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.avatar);
        }
        if (this.userInfo != null) {
            // userInfo is field number 6, so its tag byte is 50 (6 shifted left three bits, plus
            // wire type 2).
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.userInfo);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint, 18 and 34 are fields 2 and 4 as strings, and 26 and 50
            // are fields 3 and 6 as nested messages.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.accountId = input.readInt64();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 26: {
                    // Existing sex and userInfo instances are reused, so repeated occurrences
                    // merge into them.
                    if (this.sex == null) {
                        this.sex = new Gender();
                    }
                    input.readMessage(this.sex);
                    break;
                }
                case 34: {
                    this.avatar = input.readString();
                    break;
                }
                case 50: {
                    if (this.userInfo == null) {
                        this.userInfo = new app.proto.UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.accountId != 0L) {
            output.writeInt64(1, this.accountId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.sex != null) {
            output.writeMessage(3, this.sex);
        }
        if (!this.avatar.equals("")) {
            output.writeString(4, this.avatar);
        }
        if (this.userInfo != null) {
            output.writeMessage(6, this.userInfo);
        }
        super.writeTo(output);
    }
}
