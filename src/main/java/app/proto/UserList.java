/*
 * Holds a repeated list of UserInfo3 messages as field 1 of a protobuf nano message. The
 * constructor points users at a zero-length array shared through UserInfo3.cache, created once
 * under the library's init lock. mergeFrom never writes into that array; it allocates a larger one
 * and appends parsed entries after the existing ones. Null entries are skipped when sizing and
 * writing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserList extends MessageNano {
    public UserInfo3[] users;

    public UserList() {
        // Double-checked: the inner test stops two threads that both saw null from each installing
        // a different array.
        if (UserInfo3.cache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UserInfo3.cache == null) {
                    UserInfo3.cache = new UserInfo3[0];
                }
            }
        }
        this.users = UserInfo3.cache;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.users != null && this.users.length > 0) {
            int i = 0;
            while (i < this.users.length) {
                UserInfo3 userInfo3 = this.users[i];
                if (userInfo3 != null) {
                    // Each entry adds its tag byte, its length varint and its own nested size.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, userInfo3);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    // Counts this entry and the tag-10 entries directly after it; e.g. two in a
                    // row with none held give a 2-slot array.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    int length = this.users == null ? 0 : this.users.length;
                    UserInfo3[] userInfo3Arr = new UserInfo3[(length + repeatedFieldArrayLength)];
                    if (length != 0) {
                        System.arraycopy(this.users, 0, userInfo3Arr, 0, length);
                    }
                    while (length < userInfo3Arr.length - 1) {
                        userInfo3Arr[length] = new UserInfo3();
                        codedInputByteBufferNano.readMessage(userInfo3Arr[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    // The final entry skips readTag, so the tag that ended the run is read by the
                    // outer loop.
                    userInfo3Arr[length] = new UserInfo3();
                    codedInputByteBufferNano.readMessage(userInfo3Arr[length]);
                    this.users = userInfo3Arr;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.users != null && this.users.length > 0) {
            for (int i = 0; i < this.users.length; i++) {
                UserInfo3 userInfo3 = this.users[i];
                if (userInfo3 != null) {
                    codedOutputByteBufferNano.writeMessage(1, userInfo3);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
