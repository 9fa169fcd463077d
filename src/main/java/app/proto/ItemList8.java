/*
 * Protobuf nano message wrapping a repeated list of GbaFileItem messages as field 1. The
 * constructor sets the list to a shared zero-length array, and mergeFrom builds a larger array for
 * each run of incoming entries. computeSerializedSize and writeTo visit the array in the same
 * order and skip null entries, so the counted size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList8 extends MessageNano {

    /**
     * Set to an empty array by the constructor but public and assignable, so each method here
     * checks it for null before use.
     */
    public GbaFileItem[] items;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        GbaFileItem[] gbaFileItemArr = this.items;
        if (gbaFileItemArr != null && gbaFileItemArr.length > 0) {
            int i = 0;
            while (true) {
                GbaFileItem[] gbaFileItemArr2 = this.items;
                if (i >= gbaFileItemArr2.length) {
                    break;
                }
                GbaFileItem gbaFileItem = gbaFileItemArr2[i];
                if (gbaFileItem != null) {
                    // Each non-null item adds its one-byte tag, a length prefix and its body.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, gbaFileItem);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano inputByteBufferNano) throws IOException {
        while (true) {
            int tag = inputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(inputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                // Number of consecutive field-1 tags starting at the current one; the read
                // position is not moved.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(inputByteBufferNano, 10);
                GbaFileItem[] gbaFileItemArr = this.items;
                int length = gbaFileItemArr == null ? 0 : gbaFileItemArr.length;
                // Existing items are kept and new ones appended: one held item plus two incoming
                // gives length 3, the loop fills index 1 and index 2 is read after it.
                GbaFileItem[] gbaFileItemArr2 = new GbaFileItem[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(gbaFileItemArr, 0, gbaFileItemArr2, 0, length);
                }
                while (length < gbaFileItemArr2.length - 1) {
                    gbaFileItemArr2[length] = new GbaFileItem();
                    inputByteBufferNano.readMessage(gbaFileItemArr2[length]);
                    // Skips the tag of the next item in the run; omitted after the last item so
                    // the outer loop reads the following field's tag.
                    inputByteBufferNano.readTag();
                    length++;
                }
                gbaFileItemArr2[length] = new GbaFileItem();
                inputByteBufferNano.readMessage(gbaFileItemArr2[length]);
                this.items = gbaFileItemArr2;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        GbaFileItem[] gbaFileItemArr = this.items;
        if (gbaFileItemArr != null && gbaFileItemArr.length > 0) {
            int i = 0;
            while (true) {
                GbaFileItem[] gbaFileItemArr2 = this.items;
                if (i >= gbaFileItemArr2.length) {
                    break;
                }
                GbaFileItem gbaFileItem = gbaFileItemArr2[i];
                if (gbaFileItem != null) {
                    // Items are written in array order, so they read back in the same order.
                    output.writeMessage(1, gbaFileItem);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public ItemList8() {
        // Creates GbaFileItem's shared empty array on first use, checking again under
        // InternalNano.LAZY_INIT_LOCK in case another thread created it first.
        if (GbaFileItem.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (GbaFileItem.emptyArray == null) {
                    GbaFileItem.emptyArray = new GbaFileItem[0];
                }
            }
        }
        this.items = GbaFileItem.emptyArray;
        this.cachedSize = -1;
    }
}
