/*
 * Message with a single 64-bit room id as field 1, omitted on the wire when zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomInfo3 extends
        MessageNano {
    /**
     * <pre> * 房间ID * </pre>
     *
     * <code>optional int64 roomId = 1;</code>
     */
    public long roomId = 0L;

    public RoomInfo3() {
        // -1 leaves the size uncomputed until it is first asked for.
        cachedSize = -1;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        // A zero room id produces no bytes, so it cannot be told apart from an unset one after
        // parsing.
        if (roomId != 0L) {
            output.writeInt64(1, roomId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same condition as writeTo; the two must agree for the length prefixes of enclosing
        // messages to be right.
        if (roomId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(1, roomId);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 as a varint (1 << 3 | 0); other tags are skipped.
                case 8: {
                    roomId = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
