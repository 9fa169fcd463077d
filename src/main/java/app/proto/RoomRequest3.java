/*
 * Sends a single 64-bit room id as field 1 of a protobuf nano message, omitting it when zero so
 * that an unset id serializes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomRequest3 extends MessageNano {
    public long roomId = 0;

    public RoomRequest3() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // For example, a roomId of 1 takes 1 varint byte plus the tag, giving 2, while 128 needs 2
        // varint bytes, giving 3.
        return this.roomId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, this.roomId) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    // Unknown fields are skipped; a false return on an end-group tag stops the
                    // loop with what was read so far.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    // Tag 8 is field 1 as a varint; a repeated field 1 overwrites, so the last
                    // value wins.
                    this.roomId = codedInputByteBufferNano.readInt64();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.roomId != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.roomId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
