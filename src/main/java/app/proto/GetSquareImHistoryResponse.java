/*
 * Holds a list of ChatMessage3 entries as repeated field 1 and converts it to and from the
 * protobuf nano wire format. writeTo and computeSerializedSize walk the same array with the same
 * null checks, so the size reported for a nested message matches the bytes written. mergeFrom
 * appends parsed entries to whatever the array already holds.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Recent square chat and invite messages, oldest first.
 */
public final class GetSquareImHistoryResponse extends MessageNano {
    public ChatMessage3[] infos;

    public GetSquareImHistoryResponse() {
        // Starts from the shared zero-length array rather than null, so an unparsed response
        // serializes to zero bytes; a cachedSize of -1 marks the size as not yet computed.
        infos = ChatMessage3.emptyArray();
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (infos != null && infos.length > 0) {
            for (int i = 0; i < infos.length; i++) {
                ChatMessage3 element = infos[i];
                // Null slots are skipped, so they vanish on a round trip; the size loop below
                // skips the same slots.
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
        if (infos != null && infos.length > 0) {
            for (int i = 0; i < infos.length; i++) {
                ChatMessage3 element = infos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public GetSquareImHistoryResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10: {
                    // Tag 10 is field 1 with the length-delimited wire type, and the count is of
                    // consecutive field-1 tags ahead, this one included. Example: 2 stored entries
                    // plus 3 incoming give an array of 5. Entries 2 and 3 are read and the tag
                    // after each is consumed; entry 4 is read without consuming a tag, so the
                    // outer loop reads the next one.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = infos == null ? 0 : infos.length;
                    ChatMessage3[] newArray = new ChatMessage3[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(infos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChatMessage3();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChatMessage3();
                    input.readMessage(newArray[i]);
                    infos = newArray;
                    break;
                }
            }
        }
    }
}
