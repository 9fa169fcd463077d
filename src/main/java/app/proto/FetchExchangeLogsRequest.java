/*
 * Wraps a single page number as protobuf field 1, sent only when it is non-zero. A page of 0
 * therefore encodes to no bytes and decodes back to 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchExchangeLogsRequest extends MessageNano {
    public int page;

    public FetchExchangeLogsRequest() {
        this.page = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.page != 0) {
            // Page 3 measures 2 bytes, one tag byte plus one varint byte. A negative page needs
            // 11, since int32 negatives are sign-extended to ten varint bytes.
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    this.page = input.readInt32();
                    continue;
                default:
                    // Fields other than page are skipped rather than rejected, so parsing carries
                    // on past them.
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
        super.writeTo(output);
    }
}
