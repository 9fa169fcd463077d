/*
 * Holds a repeated list of KeyBinding messages encoded as field 1, length-delimited (tag 10 = 1 <<
 * 3 | 2). A new instance points at a zero-length array kept in a static on KeyBinding. mergeFrom
 * appends each run of consecutive tag-10 records after the existing entries, so merging twice
 * accumulates items. computeSerializedSize and writeTo skip null slots in the same way, so the
 * size they report matches the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList5 extends MessageNano {
    public KeyBinding[] items;

    public ItemList5() {
        // Lazily creates the shared empty array, checking for null both outside and inside the
        // library lock, so a constructor that waited on the lock reuses the array another thread
        // has just made.
        if (KeyBinding.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (KeyBinding.emptyArray == null) {
                    KeyBinding.emptyArray = new KeyBinding[0];
                }
            }
        }
        this.items = KeyBinding.emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            int i = 0;
            while (i < this.items.length) {
                KeyBinding element = this.items[i];
                if (element != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano cis) throws IOException {
        while (true) {
            int tag = cis.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                int i;
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(cis, 10);
                if (this.items == null) {
                    i = 0;
                } else {
                    i = this.items.length;
                }
                // The array is sized to the existing plus the incoming entries. For example, 0
                // held and 4 on the wire gives 4 slots, filled from index 0.
                KeyBinding[] newArray = new KeyBinding[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.items, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new KeyBinding();
                    cis.readMessage(newArray[i]);
                    // Consumes the repeated tag before the next element; the final element below
                    // omits this step so the outer loop's readTag sees the next field.
                    cis.readTag();
                    i++;
                }
                newArray[i] = new KeyBinding();
                cis.readMessage(newArray[i]);
                this.items = newArray;
            } else if (!WireFormatNano.parseUnknownField(cis, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                KeyBinding element = this.items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
