/*
 * Wraps a repeated list of VideoInfo messages as field 1 and converts it to and from the protobuf
 * wire format. Fresh instances share one lazily created empty array. mergeFrom appends parsed
 * entries after any already present in items rather than replacing them. Size and write both skip
 * null elements, so the two stay consistent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList6 extends MessageNano {
    public VideoInfo[] items;

    public ItemList6() {
        // The check is repeated under the library's lock so that two threads racing here do not
        // both install a new array.
        if (VideoInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VideoInfo.emptyArray == null) {
                    VideoInfo.emptyArray = new VideoInfo[0];
                }
            }
        }
        items = VideoInfo.emptyArray;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                VideoInfo element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            if (tag == 10) {
                // Looks ahead to count the consecutive field-1 entries, so the array is resized
                // once for the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int existingLength = items == null ? 0 : items.length;
                VideoInfo[] newArray = new VideoInfo[arrayLength + existingLength];
                if (existingLength != 0) {
                    System.arraycopy(items, 0, newArray, 0, existingLength);
                }
                // Each element except the last reads the following tag, already known to be 10.
                // The final read leaves the next tag for the outer loop. Example: an empty list
                // and a run of 2 give length 2, with slot 0 read here and slot 1 below.
                while (existingLength < newArray.length - 1) {
                    newArray[existingLength] = new VideoInfo();
                    input.readMessage(newArray[existingLength]);
                    input.readTag();
                    existingLength++;
                }
                newArray[existingLength] = new VideoInfo();
                input.readMessage(newArray[existingLength]);
                items = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                VideoInfo element = items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
