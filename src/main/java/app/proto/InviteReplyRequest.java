/*
 * Encodes a reply to a room invitation as a protobuf-nano message with a room id, a reject type
 * and an inviter id. Zero values are left off the wire by both sizing and writing. Reading fills
 * fields by tag and accepts only reject types 0 to 2.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InviteReplyRequest extends MessageNano {
    public long roomId = 0L;
    public int rejectType = 0;
    public long inviterId = 0L;

    public InviteReplyRequest() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (roomId != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, roomId);
        }
        if (rejectType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, rejectType);
        }
        if (inviterId != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, inviterId);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tags 8, 16 and 24 are fields 1, 2 and 3, all varint-encoded.
            if (tag == 8) {
                roomId = input.readInt64();
            } else if (tag == 16) {
                final int int32 = input.readInt32();
                // Only 0, 1 and 2 are stored. Any other value falls out of the switch, the loop
                // carries on and rejectType keeps what it held; for example, reading 5 after 1
                // leaves 1.
                switch (int32) {
                    case 0:
                    case 1:
                    case 2: {
                        rejectType = int32;
                        continue;
                    }
                }
            } else if (tag == 24) {
                inviterId = input.readInt64();
            } else {
                // Unknown tags are skipped; a false result ends parsing.
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (roomId != 0L) {
            codedOutputByteBufferNano.writeInt64(1, roomId);
        }
        // A rejectType of 0 is omitted, which a reader sees as 0 anyway because that is the
        // field's default.
        if (rejectType != 0) {
            codedOutputByteBufferNano.writeInt32(2, rejectType);
        }
        if (inviterId != 0L) {
            codedOutputByteBufferNano.writeInt64(3, inviterId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
