/*
 * Wraps a repeated list of CategoryInfo messages as field 1 and converts it to and from the
 * protobuf wire format. New instances point at one shared, lazily created empty array rather than
 * allocating their own. mergeFrom appends parsed entries after any already held in cats.
 * computeSerializedSize and writeTo both skip null entries, so their byte counts agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CatList extends MessageNano {
    public CategoryInfo[] cats;

    public CatList() {
        // The second check inside the lock keeps a thread from replacing an array that another
        // thread set while it waited for the lock.
        if (CategoryInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (CategoryInfo._emptyArray == null) {
                    CategoryInfo._emptyArray = new CategoryInfo[0];
                }
            }
        }
        cats = CategoryInfo._emptyArray;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (cats != null && cats.length > 0) {
            for (int i = 0; i < cats.length; i++) {
                CategoryInfo element = cats[i];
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
                // Counts how many field-1 tags follow back to back, so the array is grown once per
                // run instead of once per element.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int existingLength = cats == null ? 0 : cats.length;
                CategoryInfo[] newArray = new CategoryInfo[arrayLength + existingLength];
                if (existingLength != 0) {
                    System.arraycopy(cats, 0, newArray, 0, existingLength);
                }
                // Every element except the last consumes the tag after it, which is known to be
                // 10. The last one leaves the next tag for the outer loop. Example: 2 existing
                // entries and a run of 3 give a length of 5, with slots 2 and 3 read here and slot
                // 4 read below.
                while (existingLength < newArray.length - 1) {
                    newArray[existingLength] = new CategoryInfo();
                    input.readMessage(newArray[existingLength]);
                    input.readTag();
                    existingLength++;
                }
                newArray[existingLength] = new CategoryInfo();
                input.readMessage(newArray[existingLength]);
                cats = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (cats != null && cats.length > 0) {
            for (int i = 0; i < cats.length; i++) {
                CategoryInfo element = cats[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
