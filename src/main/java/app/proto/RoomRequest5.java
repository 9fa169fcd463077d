/*
 * Request message with a single 64-bit roomId as field 1, encoded as a varint and left out
 * entirely when zero, so a default instance serializes to no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomRequest5 extends MessageNano {
    /**
     * 房间id
     */
    public long roomId = 0;

    public RoomRequest5() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // A repeated field 1 in the input overwrites the earlier value, so the last
                    // one wins.
                    this.roomId = input.readInt64();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0)
            output.writeInt64(1, this.roomId);
        super.writeTo(output);
    }
}
