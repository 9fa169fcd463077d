/*
 * Serializes a game listing entry: a nested GameInfo2 message (field 1), a repeated string field
 * of images (field 2) and three int counters (fields 3 to 5). writeTo emits one tag-18 record per
 * non-null image, and computeSerializedSize counts them the same way. mergeFrom appends decoded
 * images to any already held, and merges a second occurrence of field 1 into the existing base
 * object instead of replacing it. Counters at 0 and a null base are left out of the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameOrderItem extends MessageNano {
    public static volatile GameOrderItem[] _emptyArray;
    
    public app.proto.GameInfo2 base = null;
    public String[] images = WireFormatNano.EMPTY_STRING_ARRAY;
    public int playNums = 0;
    public int favNums = 0;
    public int commentNums = 0;
    
    public GameOrderItem() {
        cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (base != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, base);
        }
        if (images != null && images.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < images.length; i++) {
                String element = images[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Each image carries its own one-byte tag, since 18 fits in a single varint byte, so
            // the tag cost is one byte per non-null element; null entries add nothing here and
            // writeTo skips them too.
            size += 1 * dataCount;
        }
        if (playNums != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, playNums);
        }
        if (favNums != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, favNums);
        }
        if (commentNums != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, commentNums);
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
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            case 10: {
                if (base == null) {
                    base = new app.proto.GameInfo2();
                }
                input.readMessage(base);
                break;
            }
            case 18: {
                // Counts how many consecutive tag-18 records start at the current position without
                // consuming them, so the array can be grown just once.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = images == null ? 0 : images.length;
                String[] newArray = new String[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(images, 0, newArray, 0, i);
                }
                // Reads every element but the last and consumes the tag that follows each one,
                // which is the next tag 18. The last element is read outside the loop so the tag
                // after it is left for the outer readTag. Example: 2 images held and 3 on the wire
                // give a 5-slot array; slots 2 and 3 are filled here and slot 4 after the loop.
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = input.readString();
                    input.readTag();
                }
                newArray[i] = input.readString();
                images = newArray;
                break;
            }
            case 24: {
                playNums = input.readInt32();
                break;
            }
            case 32: {
                favNums = input.readInt32();
                break;
            }
            case 40: {
                commentNums = input.readInt32();
                break;
            }
            }
        }
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (base != null) {
            output.writeMessage(1, base);
        }
        if (images != null && images.length > 0) {
            for (int i = 0; i < images.length; i++) {
                String element = images[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (playNums != 0) {
            output.writeInt32(3, playNums);
        }
        if (favNums != 0) {
            output.writeInt32(4, favNums);
        }
        if (commentNums != 0) {
            output.writeInt32(5, commentNums);
        }
        super.writeTo(output);
    }
}
