/*
 * Response message carrying a nickname string as field 1 and a 64-bit userId as field 2. Each
 * field is encoded only when it differs from its default (empty string or zero), with identical
 * tests in computeSerializedSize and writeTo, and mergeFrom keeps the last value read for each.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetInviteCodeUserResponse extends MessageNano {
    public String nickname;

    public long userId;

    public GetInviteCodeUserResponse() {
        // Starting from "" matters: computeSerializedSize and writeTo call nickname.equals, so a
        // null nickname would throw NullPointerException there.
        this.nickname = "";
        this.userId = 0;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.nickname.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nickname);
        if (this.userId != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
                case 10:
                    this.nickname = input.readString();
                    break;
                case 16:
                    this.userId = input.readInt64();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.nickname.equals(""))
            output.writeString(1, this.nickname);
        if (this.userId != 0)
            output.writeInt64(2, this.userId);
        super.writeTo(output);
    }
}
