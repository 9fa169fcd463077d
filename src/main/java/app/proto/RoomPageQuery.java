/*
 * Carries a room id with a page number and page size as a protobuf message. writeTo and
 * computeSerializedSize apply the same zero tests, so their sizes agree. mergeFrom reads the three
 * varint fields back. Because zero is omitted, a page or page size of 0 arrives as unset and the
 * reader's default of 0 stands.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One page of a room's visitors.
 */
public final class RoomPageQuery extends MessageNano {
    public long roomId;
    public int page;
    public int pageSize;

    public RoomPageQuery() {
        roomId = 0L;
        page = 0;
        pageSize = 0;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // roomId goes out as an int64 varint. Small values take one or two bytes, and negative
        // ones take ten.
        if (roomId != 0) {
            output.writeInt64(1, roomId);
        }
        if (page != 0) {
            output.writeInt32(2, page);
        }
        if (pageSize != 0) {
            output.writeInt32(3, pageSize);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (roomId != 0) {
            // computeInt64Size counts the tag byte plus the varint length. For example, roomId 300
            // needs 1 + 2 = 3 bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, roomId);
        }
        if (page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, page);
        }
        if (pageSize != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, pageSize);
        }
        return size;
    }

    @Override
    public RoomPageQuery mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tags 8, 16 and 24 are fields 1 to 3, each (field << 3) | 0 for a varint.
                case 8:
                    roomId = input.readInt64();
                    break;
                case 16:
                    page = input.readInt32();
                    break;
                case 24:
                    pageSize = input.readInt32();
                    break;
            }
        }
    }
}
