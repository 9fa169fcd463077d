/*
 * Encodes a comment id and an action code as protobuf fields 1 and 2, writing only non-zero values
 * and reading them back in any order. Because zero is never written, a type of 0 cannot be told
 * apart from an absent type after decoding, and both come out as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Like or unlike a comment; type selects which.
 */
public final class CommentRequest extends MessageNano {
    public long commentId;
    public int type;

    public CommentRequest() {
        commentId = 0L;
        type = 0;
        // -1 marks the size as not yet computed, so it is worked out on first use.
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (commentId != 0) {
            output.writeInt64(1, commentId);
        }
        if (type != 0) {
            output.writeInt32(2, type);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (commentId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, commentId);
        }
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, type);
        }
        return size;
    }

    @Override
    public CommentRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, so parsing stops with whatever fields were
                // seen.
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 8 is field 1 as a varint, (1 << 3) | 0. A later occurrence overwrites an
                // earlier one.
                case 8:
                    commentId = input.readInt64();
                    break;
                case 16:
                    type = input.readInt32();
                    break;
            }
        }
    }
}
