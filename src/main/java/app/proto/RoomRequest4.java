/*
 * Protobuf nano request carrying a 64-bit room id as field 1. The id is written only when
 * non-zero, and computeSerializedSize uses the same test. mergeFrom keeps the last id read and
 * skips every other field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomRequest4 extends MessageNano {
    public long roomId = 0L;

    public RoomRequest4() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = this.roomId;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.roomId;
        // Sizes field 1 only for a non-zero id, matching writeTo, so a zero id serializes to
        // nothing.
        return j != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, j) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Tag 8 is field 1 as a varint; a later occurrence replaces the earlier id.
                this.roomId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
