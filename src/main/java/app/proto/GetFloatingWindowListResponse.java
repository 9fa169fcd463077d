/*
 * Carries a list of FloatingWindow messages as repeated protobuf field 1. Every non-null element
 * is written as its own length-prefixed entry, and the size pass counts the same elements so the
 * two stay in step. Decoding appends each run of field-1 entries to whatever infoList already
 * holds.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The floating windows the home screen shows.
 */
public final class GetFloatingWindowListResponse extends MessageNano {
    public FloatingWindow[] infoList;

    public GetFloatingWindowListResponse() {
        // The shared empty array keeps the field non-null by default, so a fresh instance writes
        // nothing for field 1.
        infoList = FloatingWindow.emptyArray();
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (infoList != null && infoList.length > 0) {
            for (int i = 0; i < infoList.length; i++) {
                FloatingWindow element = infoList[i];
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
        if (infoList != null && infoList.length > 0) {
            for (int i = 0; i < infoList.length; i++) {
                FloatingWindow element = infoList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public GetFloatingWindowListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is field 1 length-delimited. The run length is counted first so the array
                // is resized once per run of back-to-back entries, not once per entry.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = infoList == null ? 0 : infoList.length;
                    FloatingWindow[] newArray = new FloatingWindow[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(infoList, 0, newArray, 0, i);
                    }
                    // All but the last element are followed by readTag, which consumes the next
                    // tag, already known to be 10. The final element gets no readTag, so the outer
                    // loop's readTag sees the tag after the run. For an empty list and a run of 1,
                    // this loop is skipped and slot 0 is read below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FloatingWindow();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new FloatingWindow();
                    input.readMessage(newArray[i]);
                    infoList = newArray;
                    break;
                }
            }
        }
    }
}
