/*
 * Holds a repeated field 1 of ItemInfo messages and converts it to and from protobuf nano wire
 * format. Parsing appends to the current array, so merging two encoded pages into one instance
 * yields their entries in input order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One page of notifications.
 */
public final class ItemListResponse extends MessageNano {
    public ItemInfo[] items;

    public ItemListResponse() {
        // Begins with the shared empty array, so a fresh instance writes zero bytes and
        // mergeFrom's copy step is skipped.
        items = ItemInfo.emptyArray();
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ItemInfo element = items[i];
                // A null slot is skipped both here and in the size loop, keeping the two totals
                // equal.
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
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ItemInfo element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ItemListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Looks ahead over consecutive tag-10 fields and returns how many there are,
                    // leaving the read position at this element. The loop reads all but the last
                    // element and consumes the tag after each. The last element is read outside
                    // the loop, so the following tag is left for the outer readTag. With an empty
                    // list and 1 incoming entry, the array has length 1 and the loop body never
                    // runs.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = items == null ? 0 : items.length;
                    ItemInfo[] newArray = new ItemInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ItemInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ItemInfo();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
            }
        }
    }
}
