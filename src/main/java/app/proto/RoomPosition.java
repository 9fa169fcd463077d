/*
 * Describes a position in a room as a protobuf nano message: an int32 type as field 1, an int32
 * position as field 2 and a 64-bit room id as field 3. The type is decoded like an enum, so
 * mergeFrom drops any value other than 0, 1 or 2 and keeps what the field held before. Sizing and
 * writing skip zero fields in the same order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomPosition extends MessageNano {

    public RoomPosition() {
        this.type = 0;
        this.position = 0;
        this.roomId = 0;
        cachedSize = -1;
    }

    /**
     * mergeFrom only ever stores 0, 1 or 2 here, but the field is public, so writeTo encodes
     * whatever value was assigned directly.
     */
    public int type;

    public int position;

    public long roomId;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }

        if (this.position != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.position);
        }

        if (this.roomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom (CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
                case 8: {
                    // The value is read in full before the check, so an unaccepted value is still
                    // consumed from the input and not left for the next tag.
                    int value = input.readInt32();

                    // Only known type values are accepted
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.type = value;
                            break;
                    }

                    // This outer break leaves the tag switch; the inner one only left the value
                    // switch.
                    break;
                }
                case 16: {
                    this.position = input.readInt32();
                    break;
                }
                case 24: {
                    this.roomId = input.readInt64();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }

        if (this.position != 0) {
            output.writeInt32(2, this.position);
        }

        if (this.roomId != 0) {
            output.writeInt64(3, this.roomId);
        }

        super.writeTo(output);
    }
}
