/*
 * A protobuf-nano message carrying two 64-bit ids as fields 1 and 2. writeTo serializes them,
 * computeSerializedSize measures the same bytes, and mergeFrom reads them back. A value of zero is
 * never written, so an id of 0 and an absent id read back the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A user's profile as seen by the current user.
 */
public final class UserPairRequest extends MessageNano {
    public long userId;
    public long curUserId;

    public UserPairRequest() {
        userId = 0L;
        curUserId = 0L;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (userId != 0) {
            output.writeInt64(1, userId);
        }
        if (curUserId != 0) {
            output.writeInt64(2, curUserId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must stay in step with writeTo: the same zero-valued fields are skipped in both.
        int size = super.computeSerializedSize();
        if (userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
        }
        if (curUserId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, curUserId);
        }
        return size;
    }

    @Override
    public UserPairRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tags until tag 0 (end of input). Unknown tags are skipped, and a false return from
        // parseUnknownField also ends the read.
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
                // A tag is field number << 3 | wire type. So 8 is field 1 as a varint (1 << 3 |
                // 0), and 16 is field 2.
                case 8:
                    userId = input.readInt64();
                    break;
                case 16:
                    curUserId = input.readInt64();
                    break;
            }
        }
    }
}
