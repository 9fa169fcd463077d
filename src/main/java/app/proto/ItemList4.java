/*
 * Message wrapping a repeated list of GameRoomInfo messages stored as field 1. mergeFrom grows the
 * items array one run of entries at a time, appending to elements already present, while
 * computeSerializedSize and writeTo walk the array and skip null slots, so a null entry is simply
 * not sent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList4 extends MessageNano {
    /**
     * 元素数组
     * 直接嵌入复合元素
     */
    public GameRoomInfo[] items;

    public ItemList4() {
        // The initial array comes from GameRoomInfo.emptyArray() rather than being allocated here.
        this.items = GameRoomInfo.emptyArray();
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null or empty items array contributes no bytes.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                GameRoomInfo element = this.items[i];
                if (element != null)
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);

            }

        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts how many field-1 entries follow in a row, starting with the one whose
                    // tag was just read, so one allocation holds the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.items == null ? 0 : this.items.length;
                    // Existing elements are kept and the new ones appended, so merging twice
                    // concatenates rather than replaces.
                    GameRoomInfo[] newArray = new GameRoomInfo[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    // Each message but the last is followed by readTag to consume the next entry's
                    // tag; the last is read without it so the outer loop's readTag sees the
                    // following field. Example: 2 existing items and a run of 3 give a 5-slot
                    // array; indices 2 and 3 are read here, index 4 after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GameRoomInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new GameRoomInfo();
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                GameRoomInfo element = this.items[i];
                if (element != null)
                    output.writeMessage(1, element);

            }

        }
        super.writeTo(output);
    }
}
