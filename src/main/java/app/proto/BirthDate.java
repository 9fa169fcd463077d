/*
 * Holds a day and a month as two int32 protobuf fields, numbered 1 and 2, and converts them to and
 * from the nano wire format. computeSerializedSize and writeTo must skip the same zero-valued
 * fields so the measured size matches the bytes written. mergeFrom reads tags until the input
 * ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BirthDate extends MessageNano {
    public int day = 0;
    public int month = 0;

    public BirthDate() {
        // -1 marks the size as not yet computed, so the first size request runs
        // computeSerializedSize and caches the result.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is the wire default and is left out, so a zero day and an absent day cannot be told
        // apart. A day of 15 adds a one-byte tag plus a one-byte varint, 2 bytes in all.
        if (this.day != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.day);
        }
        if (this.month != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.month);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and 16 is field 2. A field
                // that appears twice keeps the later value.
                case 8:
                    this.day = input.readInt32();
                    continue;
                case 16:
                    this.month = input.readInt32();
                    continue;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.day != 0) {
            output.writeInt32(1, this.day);
        }
        if (this.month != 0) {
            output.writeInt32(2, this.month);
        }
        super.writeTo(output);
    }
}
