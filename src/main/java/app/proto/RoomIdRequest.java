/*
 * Carries a single 64-bit room id as varint field 1. A zero id is neither counted nor written, so
 * a default request serializes to no bytes. mergeFrom keeps the last id seen and skips other
 * fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomIdRequest extends MessageNano {
    public long roomId;

    public RoomIdRequest() {
        roomId = 0;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (roomId != 0) {
            // An id of 1 costs 2 bytes, a 1-byte tag plus 1 varint byte. Ids of 128 or more need
            // extra varint bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, roomId);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            if (tag == 8) {
                roomId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (roomId != 0) {
            output.writeInt64(1, roomId);
        }
        super.writeTo(output);
    }
}
