/*
 * Protobuf nano message holding a single int64 room id as field 1; zero is treated as unset, so it
 * adds nothing to the size and is not written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomIdRequest2 extends MessageNano {

    public long roomId;

    public RoomIdRequest2() {
        this.roomId = 0L;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize();
        if (this.roomId != 0L) {
            n += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return n;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int n = in.readTag();
            if (n == 0) {
                break;
            }
            // Tag 8 is field 1 with varint wire type; repeats overwrite, so the last value read
            // wins.
            if (n == 8) {
                this.roomId = in.readInt64();
                continue;
            }
            // Unknown fields are skipped; a false return, as on an end-group tag, ends parsing.
            if (WireFormatNano.parseUnknownField(in, n)) continue;
            break;
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }
}
