/*
 * Holds a list of GameItem messages as repeated field 1 and an int32 count as field 2. The
 * constructor points items at one zero-length array shared by all instances, so an empty message
 * allocates no array of its own. mergeFrom appends parsed items after any already present, while
 * writeTo and computeSerializedSize walk the array in order and pass over null slots.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemSelection extends MessageNano {

    public ItemSelection() {
        // Lazily create the shared empty item array
        if (GameItem.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (GameItem.emptyArray == null) {
                    GameItem.emptyArray = new GameItem [0];
                }
            }
        }
        // The shared empty array is never written into, because mergeFrom builds a new array
        // before storing items.
        this.items = GameItem.emptyArray;
        this.freeSelectionNumber = 0;
        cachedSize = -1;
    }

    public GameItem [] items;

    public int freeSelectionNumber;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        // Null entries are skipped here and in writeTo alike, so the size stays equal to what is
        // written.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                GameItem value = this.items [i];

                if (value != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, value);
                }
            }
        }

        if (this.freeSelectionNumber != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.freeSelectionNumber);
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
                    // getRepeatedFieldArrayLength counts this record plus every directly following
                    // tag 10, then rewinds the input so they can all be read in one pass.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.items == null ? 0 : this.items.length;
                    GameItem [] newArray = new GameItem [i + arrayLength];

                    if (i != 0) {
                        System.arraycopy (this.items, 0, newArray, 0, i);
                    }

                    // Each item but the last reads the tag after it, which the count guarantees is
                    // another 10; the last stops short so the outer readTag picks up the next
                    // field. With 2 items held and 3 arriving, newArray has 5 slots, indexes 2 and
                    // 3 read a tag after themselves and index 4 does not.
                    for (; i < newArray.length - 1; ++i) {
                        newArray [i] = new GameItem ();
                        input.readMessage(newArray [i]);
                        input.readTag ();
                    }

                    newArray [i] = new GameItem ();
                    input.readMessage(newArray [i]);
                    this.items = newArray;
                    break;
                }
                case 16: {
                    this.freeSelectionNumber = input.readInt32();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                GameItem value = this.items [i];

                if (value != null) {
                    output.writeMessage(1, value);
                }
            }
        }

        if (this.freeSelectionNumber != 0) {
            output.writeInt32(2, this.freeSelectionNumber);
        }

        super.writeTo(output);
    }
}
