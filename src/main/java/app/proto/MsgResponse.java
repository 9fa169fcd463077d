/*
 * Wraps one optional ChatMessage as embedded message field 1. Null means absent, so it is neither
 * counted nor written. mergeFrom builds the message only when tag 10 appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MsgResponse extends MessageNano {
    public ChatMessage msg;

    public MsgResponse() {
        this.msg = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        ChatMessage chatMessage = this.msg;
        // The count covers the tag, the length prefix and the ChatMessage's own serialized size,
        // which this call also computes.
        return chatMessage != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, chatMessage) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Reuses an existing ChatMessage, so repeated field-1 entries merge field by field
                // rather than the last one winning.
                if (this.msg == null) {
                    this.msg = new ChatMessage();
                }
                codedInputByteBufferNano.readMessage(this.msg);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ChatMessage chatMessage = this.msg;
        if (chatMessage != null) {
            codedOutputByteBufferNano.writeMessage(1, chatMessage);
        }
        // super.writeTo adds whatever MessageNano writes after the known field.
        super.writeTo(codedOutputByteBufferNano);
    }
}
