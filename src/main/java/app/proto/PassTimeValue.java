/*
 * Pairs one optional RankValue (field 1) with a repeated list of UserInfo (field 2) and converts
 * both to and from protobuf nano wire format. The user array starts as the shared empty array from
 * UserInfo. mergeFrom merges into an existing RankValue and appends users after those already
 * held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A game's speed-run value on the speed board: the best pass time and the users who hold it.
 */
public final class PassTimeValue extends MessageNano {
    /** <code>optional RankValue value = 1;</code> (value is the pass time in milliseconds) */
    public RankValue value;
    /** <code>repeated UserInfo user = 2;</code> */
    public UserInfo[] user = UserInfo.emptyArray();

    public PassTimeValue() {
        // Only the cached size is reset here; value starts null, and user is set by its field
        // initializer, which runs before this body.
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (value != null) {
            output.writeMessage(1, value);
        }
        if (user != null) {
            // Null entries are skipped, and the size loop below skips the same ones, so the
            // computed length matches the bytes written.
            for (UserInfo element : user) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (value != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, value);
        }
        if (user != null) {
            for (UserInfo element : user) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public PassTimeValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reusing an existing RankValue merges a second field-1 occurrence into it
                    // rather than replacing it.
                    if (value == null) {
                        value = new RankValue();
                    }
                    input.readMessage(value);
                    break;
                case 18: {
                    // Counts consecutive tag-18 fields ahead. For example, 1 held user and 2
                    // incoming give an array of 3; the loop reads index 1 and consumes the next
                    // tag. Index 2 is read outside the loop, so the tag after the last user is
                    // left for the outer readTag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = user == null ? 0 : user.length;
                    UserInfo[] newArray = new UserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(user, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new UserInfo();
                    input.readMessage(newArray[i]);
                    user = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
