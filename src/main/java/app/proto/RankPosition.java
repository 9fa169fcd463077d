/*
 * Wraps one 32-bit position as field 1 of a protobuf nano message; a zero position is left off the
 * wire and reads back as zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RankPosition extends MessageNano {
    public int position;

    public RankPosition() {
        this.position = 0;
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeInt32Size counts ten bytes for a negative value, since int32 varints sign-extend
        // to 64 bits, so -1 costs 11 bytes with its tag.
        if (this.position != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.position);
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
                // If field 1 appears more than once, only the last value read is kept.
                this.position = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.position != 0) {
            output.writeInt32(1, this.position);
        }
        super.writeTo(output);
    }
}
