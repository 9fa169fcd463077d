/*
 * Identifies a game within a room by two 64-bit numbers and converts the pair to and from protobuf
 * wire form, with fields 1 and 2 both read as varints under tags 8 and 16. A zero in either field
 * is omitted on write and in the size count, and reads back as 0 because that is the field
 * default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomGameKey extends MessageNano {
    public long roomId = 0;
    public long gameId = 0;

    public RoomGameKey() {
        super();
        // Marks the serialized size as not yet computed so the base class recomputes it on first
        // request.
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom (
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    roomId = input.readInt64();
                    break;
                }
                case 16: {
                    gameId = input.readInt64();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.roomId != 0) {
            output.writeInt64(1, this.roomId);
        }
        if (this.gameId != 0) {
            output.writeInt64(2, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For example roomId 1 and gameId 0 give 2 bytes: one tag byte and one value byte for
        // roomId, nothing for gameId.
        if (this.roomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        return size;
    }

}
