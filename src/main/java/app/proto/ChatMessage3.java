/*
 * Encodes a chat entry as a protocol buffer message with a type code, two optional nested
 * messages, a 64-bit timestamp and an admin flag. computeSerializedSize and writeTo visit the five
 * fields in the same order and skip defaults (0, null, false). mergeFrom reads tags until end of
 * input, merging nested messages into any instance already present. A lazily created shared empty
 * array serves callers that need a zero-length ChatMessage3 array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChatMessage3 extends MessageNano {
    /**
     * volatile lets the unlocked first check see a fully published array once another thread has
     * set it.
     */
    public static volatile ChatMessage3[] _emptyArray;

    public static ChatMessage3[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatMessage3[0];
                }
            }
        }
        return _emptyArray;
    }

    public int type = 0;
    public UserImInfo comMsg = null;
    public InviteMessage invMsg = null;
    public long timeStamp = 0;
    public boolean isAdmin = false;

    public ChatMessage3() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int type = this.type;
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        UserImInfo userImInfo = this.comMsg;
        if (userImInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, userImInfo);
        }
        InviteMessage inviteMessage = this.invMsg;
        if (inviteMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, inviteMessage);
        }
        long timeStamp = this.timeStamp;
        if (timeStamp != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, timeStamp);
        }
        boolean isAdmin = this.isAdmin;
        // isAdmin is written only when true, so false and absent read back the same. A true value
        // costs one tag byte plus one value byte.
        return isAdmin ? size + CodedOutputByteBufferNano.computeBoolSize(5, isAdmin) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Only type codes 0 to 4 are accepted. Any other value is read off the stream and
                // dropped, leaving type at its prior value.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                    this.type = value;
                }
            } else if (tag == 18) {
                // An existing comMsg is kept and merged into, so a second field-2 entry adds to
                // the first instead of replacing it. Tag 26 does the same for invMsg.
                if (this.comMsg == null) {
                    this.comMsg = new UserImInfo();
                }
                input.readMessage(this.comMsg);
            } else if (tag == 26) {
                if (this.invMsg == null) {
                    this.invMsg = new InviteMessage();
                }
                input.readMessage(this.invMsg);
            } else if (tag == 32) {
                this.timeStamp = input.readInt64();
            } else if (tag == 40) {
                this.isAdmin = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int type = this.type;
        if (type != 0) {
            output.writeInt32(1, type);
        }
        UserImInfo userImInfo = this.comMsg;
        if (userImInfo != null) {
            output.writeMessage(2, userImInfo);
        }
        InviteMessage inviteMessage = this.invMsg;
        if (inviteMessage != null) {
            output.writeMessage(3, inviteMessage);
        }
        long timeStamp = this.timeStamp;
        if (timeStamp != 0) {
            output.writeInt64(4, timeStamp);
        }
        boolean isAdmin = this.isAdmin;
        if (isAdmin) {
            output.writeBool(5, isAdmin);
        }
        super.writeTo(output);
    }
}
