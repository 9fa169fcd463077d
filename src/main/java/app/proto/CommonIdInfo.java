/*
 * Pairs a 64-bit id (field 2) with a small enumerated type code (field 1) as a protobuf nano
 * message. Both computeSerializedSize and writeTo leave zero values off the wire. mergeFrom reads
 * tags until the end of input and keeps only type codes it recognises.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommonIdInfo extends MessageNano {
    public long commonId;
    public int type;

    public CommonIdInfo() {
        this.type = 0;
        this.commonId = 0;
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.commonId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.commonId);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Only codes 0 through 4 are accepted. Any other value is dropped and type keeps
                // what it held before; for example, reading 7 after 3 leaves type at 3.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        this.type = value;
                        break;
                    default:
                        break;
                }
            } else if (tag == 16) {
                this.commonId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.commonId != 0) {
            output.writeInt64(2, this.commonId);
        }
        super.writeTo(output);
    }
}
