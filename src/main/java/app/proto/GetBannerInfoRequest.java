/*
 * Sends one integer selector as protobuf field 1, varint-encoded and left out when it is 0.
 * Decoding reads it from tag 8 and skips anything else, so a message with no field 1 yields type
 * 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Which banner set to fetch; type 2 is the set shown during review.
 */
public final class GetBannerInfoRequest extends MessageNano {
    public int type;

    public GetBannerInfoRequest() {
        type = 0;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Since 0 is never written, a request with type 0 encodes to no field-1 bytes and the
        // receiver sees the default.
        if (type != 0) {
            output.writeInt32(1, type);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        return size;
    }

    @Override
    public GetBannerInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is (1 << 3) | 0, field 1 as a varint. A later occurrence overwrites an
                // earlier one.
                case 8:
                    type = input.readInt32();
                    break;
            }
        }
    }
}
