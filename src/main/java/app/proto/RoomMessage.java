/*
 * Carries a single room id as protobuf field 1 of type int64. It is omitted on output when zero
 * and overwritten by each field-1 value read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomMessage extends MessageNano {
    public long roomId = 0;

    public RoomMessage() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero roomId produces no bytes, so a message with roomId 0 is indistinguishable on the
        // wire from one with no id set.
        if (this.roomId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 with the varint wire type. When the field repeats, the last
                // value wins.
                case 8:
                    this.roomId = input.readInt64();
                    break;
                default:
                    // Any other tag is skipped, and a false return ends parsing.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }
}
