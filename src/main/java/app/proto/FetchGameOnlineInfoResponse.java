/*
 * Protobuf nano message carrying one optional nested LotteryState as field 1.
 * computeSerializedSize and writeTo both skip the field while it is null, so the counted size and
 * the written bytes agree. mergeFrom creates the nested object only when field 1 is present in the
 * input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchGameOnlineInfoResponse extends MessageNano {

    public LotteryState onlineAward = null;

    public FetchGameOnlineInfoResponse() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        LotteryState lotteryState = this.onlineAward;
        return lotteryState != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, lotteryState) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano inputByteBufferNano) throws IOException {
        while (true) {
            int tag = inputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); any other tag is
            // skipped.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(inputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                // Reusing an existing instance makes repeated occurrences of field 1, or a merge
                // into an already filled message, combine into one LotteryState instead of
                // replacing it.
                if (this.onlineAward == null) {
                    this.onlineAward = new LotteryState();
                }
                inputByteBufferNano.readMessage(this.onlineAward);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        LotteryState lotteryState = this.onlineAward;
        if (lotteryState != null) {
            output.writeMessage(1, lotteryState);
        }
        // The base call comes after the known field and adds no bytes for MessageNano itself.
        super.writeTo(output);
    }
}
