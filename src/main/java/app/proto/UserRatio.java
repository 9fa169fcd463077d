/*
 * Protobuf nano message pairing an int64 userId (field 1) with an int32 ratio (field 2). Each is
 * counted and written only when non-zero, in field order, and any value is accepted when reading.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserRatio extends MessageNano {

    public long userId = 0;
    public int ratio = 0;

    public UserRatio() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (this.ratio != 0) {
            // Example: userId = 7 and ratio = 50 take 2 bytes each, a tag plus a one-byte varint,
            // 4 in all; a negative ratio takes a 10-byte varint.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.ratio);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2; a repeated field overwrites the earlier
            // value.
            if (tag != 8) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.ratio = input.readInt32();
                }
            } else {
                this.userId = input.readInt64();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        if (this.ratio != 0) {
            output.writeInt32(2, this.ratio);
        }
        super.writeTo(output);
    }
}
