/*
 * Holds two 64-bit bonus counters as a protobuf nano message, with totalBonus in field 1 and
 * additionalBonus in field 2, both varint-encoded. computeSerializedSize and writeTo both skip a
 * field whose value is zero, so such a field reads back as the constructor's zero. mergeFrom
 * overwrites only the fields present in the input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BonusInfo extends MessageNano {
    public long additionalBonus;
    public long totalBonus;

    public BonusInfo() {
        this.additionalBonus = 0;
        this.totalBonus = 0;
        // -1 marks the size as not yet computed, so the base class computes it the first time it
        // is asked for.
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.totalBonus != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.totalBonus);
        }
        if (this.additionalBonus != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.additionalBonus);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and tag 16 is field 2.
            if (tag == 8) {
                this.totalBonus = input.readInt64();
            } else if (tag == 16) {
                this.additionalBonus = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.totalBonus != 0) {
            output.writeInt64(1, this.totalBonus);
        }
        if (this.additionalBonus != 0) {
            output.writeInt64(2, this.additionalBonus);
        }
        super.writeTo(output);
    }
}
