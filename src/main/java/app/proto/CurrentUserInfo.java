/*
 * Wraps a countdown, a list of ranked user records and one extra user record as protobuf fields 1,
 * 2 and 3. writeTo and computeSerializedSize walk the list the same way, skipping null slots, so
 * the written bytes match the computed length. mergeFrom appends repeated entries to values. It
 * merges a repeated field 3 into the existing currentUser instead of replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A game's speed board: seconds until it ends, the ranked users and the current user's entry.
 */
public final class CurrentUserInfo extends MessageNano {
    public long beforeEndSecs;
    public UserDataResponse[] values;
    public UserDataResponse currentUser;

    public CurrentUserInfo() {
        beforeEndSecs = 0L;
        // Starting from the shared empty array means a fresh instance writes no field-2 entries,
        // and mergeFrom's copy step has nothing to copy.
        values = UserDataResponse.emptyArray();
        currentUser = null;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (beforeEndSecs != 0) {
            output.writeInt64(1, beforeEndSecs);
        }
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                UserDataResponse element = values[i];
                // Null slots are skipped, so they vanish after a round trip and the decoded array
                // can be shorter.
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (currentUser != null) {
            output.writeMessage(3, currentUser);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (beforeEndSecs != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, beforeEndSecs);
        }
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                UserDataResponse element = values[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (currentUser != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, currentUser);
        }
        return size;
    }

    @Override
    public CurrentUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 8:
                    beforeEndSecs = input.readInt64();
                    break;
                // Field 2, length-delimited. getRepeatedFieldArrayLength counts how many field-2
                // entries follow back to back, this one included, and rewinds. The array therefore
                // grows once per run rather than once per element.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = values == null ? 0 : values.length;
                    UserDataResponse[] newArray = new UserDataResponse[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(values, 0, newArray, 0, i);
                    }
                    // Each element but the last is followed by a readTag that consumes the next,
                    // identical tag. The last is not, so the outer loop reads the tag after the
                    // run. With 2 existing and 3 new entries, newArray has 5 slots: slots 2 and 3
                    // are read here and slot 4 below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserDataResponse();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new UserDataResponse();
                    input.readMessage(newArray[i]);
                    values = newArray;
                    break;
                }
                case 26:
                    // Reusing an existing currentUser makes a second field 3 merge into it, so
                    // later data overrides only the fields it carries.
                    if (currentUser == null) {
                        currentUser = new UserDataResponse();
                    }
                    input.readMessage(currentUser);
                    break;
            }
        }
    }
}
