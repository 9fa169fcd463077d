/*
 * Holds a repeated field 1 of TypeCountRequest sub-messages as a protobuf message. The constructor
 * starts items on one shared zero-length array, created lazily under the library's init lock.
 * Parsing never writes into that array; it builds a larger one and reassigns items. The size and
 * write paths both skip null elements, so nulls in items disappear from the encoding.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchNotifyNotReadResponse extends MessageNano {
    public TypeCountRequest[] items;

    public FetchNotifyNotReadResponse() {
        // Double-checked: the unlocked test avoids taking the lock once the array exists, and the
        // second test under the lock stops two threads from each creating one.
        if (TypeCountRequest._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TypeCountRequest._emptyArray == null) {
                    TypeCountRequest._emptyArray = new TypeCountRequest[0];
                }
            }
        }
        this.items = TypeCountRequest._emptyArray;
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                TypeCountRequest element = this.items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts this element plus any directly following elements with the same tag, then
                // rewinds, so the array is sized once per run. With 2 items already held and 3
                // incoming, newArray has length 5 and indices 2 to 4 are filled.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.items == null ? 0 : this.items.length;
                TypeCountRequest[] newArray = new TypeCountRequest[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.items, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new TypeCountRequest();
                    input.readMessage(newArray[i]);
                    // Consumes the tag of the next element in the run. The last element is read
                    // after the loop, so the tag that follows it is left for the outer readTag.
                    input.readTag();
                    i++;
                }
                newArray[i] = new TypeCountRequest();
                input.readMessage(newArray[i]);
                this.items = newArray;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                TypeCountRequest element = this.items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
