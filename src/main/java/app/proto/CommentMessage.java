/*
 * Wraps a single nested CommentItem as field 1 of a protobuf message, sizing, writing and reading
 * it through the nano runtime. A null comment is left out of the output entirely, and parsing
 * creates the nested object only when its field appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommentMessage extends MessageNano {
    public CommentItem comment = null;

    public CommentMessage() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeMessageSize counts the tag, the length prefix and the nested message's own bytes.
        if (this.comment != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.comment);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // An existing comment object is reused, so a repeated field 1 merges into it
                    // rather than replacing it.
                    if (this.comment == null) {
                        this.comment = new CommentItem();
                    }
                    input.readMessage(this.comment);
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

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.comment != null) {
            output.writeMessage(1, this.comment);
        }
        super.writeTo(output);
    }
}
