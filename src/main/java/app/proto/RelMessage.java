/*
 * Wraps one optional nested message as protobuf field 1. A null field is left out of both the size
 * count and the output. On input the nested instance is created only when needed and filled
 * through readMessage.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RelMessage extends MessageNano {
    public CheckUserRequest2 rel = null;

    public RelMessage() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size must count the same fields that writeTo emits, because the nested length prefix
        // comes from the nested message's computed size.
        if (this.rel != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.rel);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input. The break leaves the switch, and the
                // method then returns this.
                case 0:
                    break;
                case 10:
                    // Keeping an existing instance merges repeated occurrences of field 1 into one
                    // message.
                    if (this.rel == null) {
                        this.rel = new CheckUserRequest2();
                    }
                    input.readMessage(this.rel);
                    continue;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rel != null) {
            output.writeMessage(1, this.rel);
        }
        super.writeTo(output);
    }
}
