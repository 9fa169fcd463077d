/*
 * Represents a list of InvitationUser messages as repeated protobuf field 1. writeTo and
 * computeSerializedSize iterate the same way, each skipping null slots. mergeFrom grows the array
 * by one run of field-1 entries at a time, keeping earlier entries in front.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Visitors of a room who may be invited to a seat.
 */
public final class GetRoomVisitorListResponse extends MessageNano {
    public InvitationUser[] visitors;

    public GetRoomVisitorListResponse() {
        // The default is the shared empty array, so visitors.length can be read on a fresh
        // instance without a null check.
        visitors = InvitationUser.emptyArray();
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (visitors != null && visitors.length > 0) {
            for (int i = 0; i < visitors.length; i++) {
                InvitationUser element = visitors[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (visitors != null && visitors.length > 0) {
            for (int i = 0; i < visitors.length; i++) {
                InvitationUser element = visitors[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public GetRoomVisitorListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unknown fields are skipped, so a message with extra fields still decodes.
                    // Parsing stops when parseUnknownField returns false on an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing visitors are copied to the front, so a second run of tag-10
                    // entries, such as one after an unrelated field, appends. For example, 3
                    // existing plus 2 new gives 5 slots.
                    int i = visitors == null ? 0 : visitors.length;
                    InvitationUser[] newArray = new InvitationUser[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(visitors, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new InvitationUser();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final element is read without consuming another tag, leaving that for
                    // the outer loop.
                    newArray[i] = new InvitationUser();
                    input.readMessage(newArray[i]);
                    visitors = newArray;
                    break;
                }
            }
        }
    }
}
