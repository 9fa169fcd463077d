/*
 * Wraps one optional nested message in field 1 and encodes it as a length-delimited protobuf
 * field. A null reference means absent, so nothing is counted or written for it. mergeFrom creates
 * the nested instance only when field 1 arrives.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CollectionMessage extends MessageNano {
    public CollectionInfo collection = null;

    public CollectionMessage() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.collection != null) {
            // Counts the tag, the length prefix and the nested message's own size. writeMessage
            // later reuses that size as the prefix, so the count here must match what writeTo
            // emits.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.collection);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2). Reusing an
                // existing instance means a second occurrence merges into the first instead of
                // replacing it.
                case 10:
                    if (this.collection == null) {
                        this.collection = new CollectionInfo();
                    }
                    input.readMessage(this.collection);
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
        if (this.collection != null) {
            output.writeMessage(1, this.collection);
        }
        super.writeTo(output);
    }
}
