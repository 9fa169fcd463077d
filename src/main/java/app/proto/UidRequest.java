/*
 * Carries one account uid as a protobuf message. writeTo and computeSerializedSize both skip a uid
 * of 0, so they agree. mergeFrom reads it back as an int64 varint. An unset uid and a uid of 0
 * look the same to a reader.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Look-up by account uid.
 */
public final class UidRequest extends MessageNano {
    public long uid;

    public UidRequest() {
        uid = 0L;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uid != 0) {
            output.writeInt64(1, uid);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A uid under 128 costs 2 bytes in total, one for the tag and one for the varint.
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        }
        return size;
    }

    @Override
    public UidRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as a varint.
                case 8:
                    uid = input.readInt64();
                    break;
            }
        }
    }
}
