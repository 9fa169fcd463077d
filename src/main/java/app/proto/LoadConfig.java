/*
 * Carries an enable flag (field 1, bool) and a load value (field 2, int32) as a protobuf nano
 * message. Each field is written only when it differs from its default, and mergeFrom lets a later
 * occurrence of a field overwrite an earlier one.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LoadConfig extends MessageNano {
    public boolean enable = false;
    public int load = 0;

    public LoadConfig() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.enable) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, this.enable);
        }
        if (this.load != 0) {
            // A negative load is sign-extended by int32 encoding and costs 10 varint bytes plus
            // the 1-byte tag.
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.load);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (readTag != 16) {
                        // Unknown fields are skipped; a false return, seen for an end-group tag,
                        // stops parsing and keeps what was read.
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        this.load = codedInputByteBufferNano.readInt32();
                    }
                } else {
                    // Tag 8 is field 1; any non-zero varint reads as true.
                    this.enable = codedInputByteBufferNano.readBool();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.enable) {
            codedOutputByteBufferNano.writeBool(1, this.enable);
        }
        if (this.load != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.load);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
