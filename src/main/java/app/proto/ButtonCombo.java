/*
 * Carries two int32 values, btnType and comboId, as a protocol buffer message. The size and write
 * methods skip zero values in the same field order, and mergeFrom overwrites each field from tags
 * 8 and 16.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ButtonCombo extends MessageNano {
    public int btnType = 0;
    public int comboId = 0;

    public ButtonCombo() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.btnType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.btnType);
        }
        return this.comboId != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.comboId) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varint-encoded as (field << 3) | 0. A
            // repeated tag overwrites the earlier value.
            if (tag == 8) {
                this.btnType = input.readInt32();
            } else if (tag == 16) {
                this.comboId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.btnType != 0) {
            output.writeInt32(1, this.btnType);
        }
        if (this.comboId != 0) {
            output.writeInt32(2, this.comboId);
        }
        super.writeTo(output);
    }
}
