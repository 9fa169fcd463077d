/*
 * Protobuf nano message with an int32 room count as field 1 and an int64 price as field 2. Both
 * use zero as the unset value: computeSerializedSize and writeTo skip zeros in the same order.
 * mergeFrom reads tags 8 and 16 as the two varints and skips any other field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomInfoResponse extends MessageNano {

    public int roomCount;
    /**
     * Read and written as an int64 varint; a zero price produces no field.
     */
    public long svipMonthPrice;

    public RoomInfoResponse() {
        this.roomCount = 0;
        this.svipMonthPrice = 0L;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize();
        if (this.roomCount != 0) {
            n += CodedOutputByteBufferNano.computeInt32Size(1, this.roomCount);
        }
        if (this.svipMonthPrice != 0L) {
            n += CodedOutputByteBufferNano.computeInt64Size(2, this.svipMonthPrice);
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
            if (n == 8) {
                this.roomCount = in.readInt32();
                continue;
            }
            if (n == 16) {
                this.svipMonthPrice = in.readInt64();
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
        if (this.roomCount != 0) {
            output.writeInt32(1, this.roomCount);
        }
        if (this.svipMonthPrice != 0L) {
            output.writeInt64(2, this.svipMonthPrice);
        }
        super.writeTo(output);
    }
}
