/*
 * Holds a single count as protobuf field 1. It is written as a varint only when non-zero and read
 * back from tag 8, which is (1 << 3) | 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * How many games a user has played.
 */
public final class GameNumsResponse extends MessageNano {
    public int nums;

    public GameNumsResponse() {
        nums = 0;
        // -1 marks that the size has not been computed yet.
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A count of 0 is not written, so the size is then only what super.computeSerializedSize
        // reports.
        if (nums != 0) {
            output.writeInt32(1, nums);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nums != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, nums);
        }
        return size;
    }

    @Override
    public GameNumsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // An end-group tag makes parseUnknownField return false, which ends the read
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    nums = input.readInt32();
                    break;
            }
        }
    }
}
