/*
 * Describes one widget's placement and appearance as ten scalar protobuf fields: group, type,
 * position, size, scale, opacity, a hide flag and value flags. Sizing, writing and parsing all
 * walk the fields in number order 1 to 10, which differs from their declaration order. Each field
 * is left out when it holds its default. A lazily created shared empty array serves callers that
 * need a zero-length WidgetLayout[].
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WidgetLayout extends MessageNano {
    /**
     * Volatile, so a thread that sees a non-null reference also sees the finished array.
     */
    public static volatile WidgetLayout[] _emptyArray;
    public int group = 0;
    public boolean isHide = false;
    public int leftX = 0;
    public int leftY = 0;
    public int opacity = 0;
    public float scale = 0.0f;
    public int type = 0;
    public int valueFlags = 0;
    public int width = 0;
    public int height = 0;

    public WidgetLayout() {
        this.cachedSize = -1;
    }

    public static WidgetLayout[] emptyArray() {
        WidgetLayout[] layoutArr;
        // Fast path that skips locking once the array exists.
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            // Rechecks under the library's lazy-init lock, so two threads that both pass the first
            // check still end up sharing one array.
            layoutArr = _emptyArray != null ? _emptyArray : new WidgetLayout[0];
            _emptyArray = layoutArr;
        }
        return layoutArr;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int i = this.group;
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.type;
        if (i2 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        int i3 = this.leftX;
        // For example, leftX 100 adds 2 bytes, a tag and one varint byte, while 200 needs a second
        // varint byte and adds 3.
        if (i3 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, i3);
        }
        int i4 = this.leftY;
        if (i4 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, i4);
        }
        int i5 = this.width;
        if (i5 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, i5);
        }
        int i6 = this.height;
        if (i6 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, i6);
        }
        // Comparing bit patterns rather than using == means -0.0f counts as non-default and is
        // written. NaN is written too, which == would never match.
        if (Float.floatToIntBits(this.scale) != Float.floatToIntBits(0.0f)) {
            // A float is fixed width: one tag byte plus four data bytes, 5 in all, whatever the
            // value.
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(7, this.scale);
        }
        int i7 = this.opacity;
        if (i7 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, i7);
        }
        boolean z = this.isHide;
        // Only true is encoded. False is the default and adds nothing.
        if (z) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(9, z);
        }
        int i8 = this.valueFlags;
        return i8 != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(10, i8) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Each case tag is the field number shifted left three bits plus the wire type, so 8
            // is field 1 as a varint and 80 is field 10.
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    this.group = codedInputByteBufferNano.readInt32();
                    break;
                case 16:
                    this.type = codedInputByteBufferNano.readInt32();
                    break;
                case 24:
                    this.leftX = codedInputByteBufferNano.readInt32();
                    break;
                case 32:
                    this.leftY = codedInputByteBufferNano.readInt32();
                    break;
                case 40:
                    this.width = codedInputByteBufferNano.readInt32();
                    break;
                case 48:
                    this.height = codedInputByteBufferNano.readInt32();
                    break;
                // 61 is field 7 with wire type 5, the 32-bit fixed encoding used for floats.
                case 61:
                    this.scale = codedInputByteBufferNano.readFloat();
                    break;
                case 64:
                    this.opacity = codedInputByteBufferNano.readInt32();
                    break;
                case 72:
                    // Any non-zero varint reads as true.
                    this.isHide = codedInputByteBufferNano.readBool();
                    break;
                case 80:
                    this.valueFlags = codedInputByteBufferNano.readInt32();
                    break;
                default:
                    // Unknown tags are skipped and parsing goes on. Only an end-group tag ends the
                    // message here.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.group;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        int i2 = this.type;
        if (i2 != 0) {
            codedOutputByteBufferNano.writeInt32(2, i2);
        }
        int i3 = this.leftX;
        if (i3 != 0) {
            codedOutputByteBufferNano.writeInt32(3, i3);
        }
        int i4 = this.leftY;
        if (i4 != 0) {
            codedOutputByteBufferNano.writeInt32(4, i4);
        }
        int i5 = this.width;
        if (i5 != 0) {
            codedOutputByteBufferNano.writeInt32(5, i5);
        }
        int i6 = this.height;
        if (i6 != 0) {
            codedOutputByteBufferNano.writeInt32(6, i6);
        }
        // Uses the same bit-pattern test as the size calculation, so writeTo emits exactly the
        // bytes computeSerializedSize counted.
        if (Float.floatToIntBits(this.scale) != Float.floatToIntBits(0.0f)) {
            codedOutputByteBufferNano.writeFloat(7, this.scale);
        }
        int i7 = this.opacity;
        if (i7 != 0) {
            codedOutputByteBufferNano.writeInt32(8, i7);
        }
        boolean z = this.isHide;
        if (z) {
            codedOutputByteBufferNano.writeBool(9, z);
        }
        int i8 = this.valueFlags;
        if (i8 != 0) {
            codedOutputByteBufferNano.writeInt32(10, i8);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
