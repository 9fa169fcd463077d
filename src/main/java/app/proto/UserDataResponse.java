/*
 * Holds a list of UserInfo messages as repeated field 1 and one optional RankValue message as
 * field 2. emptyArray lazily builds a single shared zero-length UserDataResponse array for callers
 * that need an empty list. mergeFrom appends incoming users after existing ones and merges a
 * repeated field 2 into the same RankValue instead of replacing it; writeTo and
 * computeSerializedSize skip null array slots and a null value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserDataResponse extends MessageNano {
    /**
     * volatile makes the array built inside the lock visible to threads that read it on the
     * unlocked fast path.
     */
    public static volatile UserDataResponse[] _emptyArray;

    public static UserDataResponse[] emptyArray() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserDataResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserDataResponse() {
        // user starts as UserInfo's shared empty array and value as null, so an unfilled message
        // writes no fields.
        this.user = UserInfo.emptyArray();
        this.value = null;
        cachedSize = -1;
    }

    public UserInfo [] user;

    public RankValue value;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.user != null && this.user.length > 0) {
            for (int i = 0; i < this.user.length; ++i) {
                UserInfo value = this.user [i];

                if (value != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, value);
                }
            }
        }

        if (this.value != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.value);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom (CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
                case 10: {
                    // The count covers this record and every directly following tag 10; with 1
                    // user held and 2 arriving, newArray has 3 slots, index 1 reads its message
                    // and then the next tag, and index 2 reads only its message so the outer loop
                    // reads the following tag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.user == null ? 0 : this.user.length;
                    UserInfo [] newArray = new UserInfo [i + arrayLength];

                    if (i != 0) {
                        System.arraycopy (this.user, 0, newArray, 0, i);
                    }

                    for (; i < newArray.length - 1; ++i) {
                        newArray [i] = new UserInfo ();
                        input.readMessage(newArray [i]);
                        input.readTag ();
                    }

                    newArray [i] = new UserInfo ();
                    input.readMessage(newArray [i]);
                    this.user = newArray;
                    break;
                }
                case 18: {
                    if (this.value == null) {
                        this.value = new RankValue ();
                    }

                    input.readMessage(this.value);
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.user != null && this.user.length > 0) {
            for (int i = 0; i < this.user.length; ++i) {
                UserInfo value = this.user [i];

                if (value != null) {
                    output.writeMessage(1, value);
                }
            }
        }

        if (this.value != null) {
            output.writeMessage(2, this.value);
        }

        super.writeTo(output);
    }
}
