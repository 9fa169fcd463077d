/*
 * Holds an index, an update time and two flags in protobuf nano form. Each field is omitted when
 * it is zero or false, so an all-default instance encodes to zero bytes and decodes back to the
 * same values. All four fields are varints, so their tags are the field number times eight: 8, 16,
 * 24 and 32.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemStatus extends MessageNano {
    public static volatile ItemStatus[] items;

    /**
     * <code>optional int32 index = 1;</code>
     */
    public int index = 0;

    /**
     * <code>optional int32 updateTime = 2;</code>
     */
    public int updateTime = 0;

    /**
     * <code>optional bool isCurrent = 3;</code>
     */
    public boolean isCurrent = false;

    /**
     * <code>optional bool isDefault = 4;</code>
     */
    public boolean isDefault = false;

    public ItemStatus() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.index != 0) {
            output.writeInt32(1, this.index);
        }
        // updateTime is an int32 varint, so a negative value encodes in 10 bytes instead of at
        // most 5.
        if (this.updateTime != 0) {
            output.writeInt32(2, this.updateTime);
        }
        // Booleans are written only when true, as one tag byte plus one value byte; false is never
        // sent.
        if (this.isCurrent != false) {
            output.writeBool(3, this.isCurrent);
        }
        if (this.isDefault != false) {
            output.writeBool(4, this.isDefault);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.index != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.index);
        }
        if (this.updateTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.updateTime);
        }
        if (this.isCurrent != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isCurrent);
        }
        if (this.isDefault != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isDefault);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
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
                case 8: {
                    this.index = input.readInt32();
                    break;
                }
                case 16: {
                    this.updateTime = input.readInt32();
                    break;
                }
                // readBool treats any non-zero varint as true, so a received 2 sets isCurrent to
                // true.
                case 24: {
                    this.isCurrent = input.readBool();
                    break;
                }
                case 32: {
                    this.isDefault = input.readBool();
                    break;
                }
            }
        }
    }
}
