/*
 * Protobuf nano response wrapping one optional LotteryState message as field 1. It is written and
 * sized only when non-null. mergeFrom merges repeated field-1 entries into one instance and skips
 * any unknown fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineAwardResponse extends MessageNano {
    public LotteryState onlineAward = null;

    public OnlineAwardResponse() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        LotteryState lotteryState = this.onlineAward;
        if (lotteryState != null) {
            output.writeMessage(1, lotteryState);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        LotteryState lotteryState = this.onlineAward;
        // Counts field 1 only when it is set, under the same condition writeTo uses.
        return lotteryState != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, lotteryState) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // The first field-1 tag creates the object; any later one merges into it, so
                // values set earlier survive unless they are overwritten.
                if (this.onlineAward == null) {
                    this.onlineAward = new LotteryState();
                }
                input.readMessage(this.onlineAward);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
