/*
 * Encodes and decodes a five-field request carrying paging numbers, an order choice and two 64-bit
 * ids in the protobuf wire format. computeSerializedSize and writeTo walk the same fields in the
 * same order with the same non-zero tests, so the predicted length matches the bytes written. A
 * zero field costs nothing on the wire and reads back as zero. mergeFrom reads tags until the
 * input ends and overwrites only the fields it meets, leaving the rest as they were.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommentListRequest extends MessageNano {
    public long commentId;
    public int orderType;
    public int page;
    public int size;
    public long userId;

    public CommentListRequest() {
        this.page = 0;
        this.size = 0;
        this.orderType = 0;
        this.commentId = 0;
        this.userId = 0;
        // -1 marks the serialized size as not yet measured, so the library computes it on first
        // request instead of reusing a stale value.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.page != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (this.size != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.size);
        }
        if (this.orderType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.orderType);
        }
        if (this.commentId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.commentId);
        }
        if (this.userId != 0) {
            // The last field returns directly. For example, page 2 and size 20 alone give 2 + 2 =
            // 4 bytes, one tag byte and one varint byte each.
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(5, this.userId);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 once the input is exhausted, which breaks out of the switch and
                // returns this message.
                case 0:
                    break;
                case 8:
                    this.page = input.readInt32();
                    continue;
                case 16:
                    this.size = input.readInt32();
                    continue;
                // Tag 24 is field 3 with the varint wire type (3 << 3 | 0). Tags 8, 16, 32 and 40
                // follow the same pattern for fields 1, 2, 4 and 5.
                case 24:
                    int readInt32 = input.readInt32();
                    // only the known order types are accepted
                    switch (readInt32) {
                        case 0:
                        case 1:
                            this.orderType = readInt32;
                            break;
                        // Any other value is read and then discarded, so orderType keeps what it
                        // held before. A 7 on the wire leaves a fresh message at 0.
                        default:
                            continue;
                    }
                    continue;
                case 32:
                    this.commentId = input.readInt64();
                    continue;
                case 40:
                    this.userId = input.readInt64();
                    continue;
                default:
                    // parseUnknownField skips a field this message doesn't define and returns
                    // true. A false result ends parsing here.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    break;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (this.size != 0) {
            output.writeInt32(2, this.size);
        }
        if (this.orderType != 0) {
            output.writeInt32(3, this.orderType);
        }
        if (this.commentId != 0) {
            output.writeInt64(4, this.commentId);
        }
        if (this.userId != 0) {
            output.writeInt64(5, this.userId);
        }
        // Fields go out in number order 1 to 5, matching computeSerializedSize.
        super.writeTo(output);
    }
}
