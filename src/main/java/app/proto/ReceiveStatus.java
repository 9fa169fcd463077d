/*
 * Holds two boolean flags as protobuf nano fields 1 and 2. Only true values are encoded, each
 * taking two bytes, the tag plus a one-byte varint, so a message with both flags false has no
 * field bytes at all.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReceiveStatus extends MessageNano {

    public ReceiveStatus() {
        this.isReceive = false;
        this.isOverdateLogined = false;
        cachedSize = -1;
    }

    /**
     * Read from tag 8, field 1 as a varint; because false is never written, a decoder finds no
     * field 1 when this flag is false and keeps its own default.
     */
    public boolean isReceive;

    public boolean isOverdateLogined;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.isReceive) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isReceive);
        }

        if (this.isOverdateLogined) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isOverdateLogined);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom (CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
                case 8: {
                    // readBool reads a varint and treats any nonzero value as true.
                    this.isReceive = input.readBool();
                    break;
                }
                // Tag 16 is field 2 as a varint, 2 << 3 | 0.
                case 16: {
                    this.isOverdateLogined = input.readBool();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isReceive) {
            output.writeBool(1, this.isReceive);
        }

        if (this.isOverdateLogined) {
            output.writeBool(2, this.isOverdateLogined);
        }

        super.writeTo(output);
    }
}
