/*
 * A protobuf nano message with two fields. writeTo emits only the non-default values, and
 * computeSerializedSize counts the same bytes. mergeFrom reads tags until the input ends and
 * appends repeated infos to any already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Pending friend requests and their count.
 */
public final class ApplyFriendListResponse extends MessageNano {
    public long total;
    public UserInfo[] infos;

    public ApplyFriendListResponse() {
        total = 0L;
        infos = UserInfo.emptyArray();
        // -1 marks the size as not yet computed, so it is recomputed when first asked for.
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the proto3 default and is left off the wire; a reader gets 0 back either way.
        if (total != 0) {
            output.writeInt64(1, total);
        }
        if (infos != null && infos.length > 0) {
            for (int i = 0; i < infos.length; i++) {
                UserInfo element = infos[i];
                // Null entries are skipped here and in the size count, which keeps the two equal.
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must mirror writeTo condition for condition; otherwise the computed size would not match
        // the bytes written.
        int size = super.computeSerializedSize();
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, total);
        }
        if (infos != null && infos.length > 0) {
            for (int i = 0; i < infos.length; i++) {
                UserInfo element = infos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ApplyFriendListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has ended.
                case 0:
                    return this;
                default:
                    // Unknown fields are skipped. false comes back on an end-group tag, which
                    // stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 8 is field 1 with the varint wire type, (1 << 3) | 0.
                case 8:
                    total = input.readInt64();
                    break;
                case 18: {
                    // Tag 18 is field 2, length-delimited, (2 << 3) | 2. The count covers this tag
                    // plus the run of identical tags after it, and the stream is rewound, so the
                    // whole run is sized into one array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = infos == null ? 0 : infos.length;
                    UserInfo[] newArray = new UserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(infos, 0, newArray, 0, i);
                    }
                    // Each message except the last is followed by reading the next tag of the run.
                    // For example, 2 held and a run of 3 gives an array of 5, and this loop fills
                    // indexes 2 and 3.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last message is read without consuming a tag, so the loop's readTag sees
                    // whatever field follows the run.
                    newArray[i] = new UserInfo();
                    input.readMessage(newArray[i]);
                    infos = newArray;
                    break;
                }
            }
        }
    }
}
