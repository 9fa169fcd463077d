/*
 * Wraps a single optional ChatMessage3 as field 1 of a protobuf nano message. The field is
 * written, and counted in the size, only when infos is non-null. mergeFrom merges repeated
 * occurrences into the same instance and skips every other tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MessageData extends MessageNano {

    public ChatMessage3 infos = null;

    public MessageData() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ChatMessage3 infos = this.infos;
        return infos != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, infos) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Only tag 10 (field 1, length-delimited) is known; any other tag is skipped, and a
            // false result from parseUnknownField, given for an end-group tag, ends the read.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Reusing an existing infos makes a second field 1 merge into it rather than
                // replace it.
                if (this.infos == null) {
                    this.infos = new ChatMessage3();
                }
                codedInputByteBufferNano.readMessage(this.infos);
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ChatMessage3 infos = this.infos;
        if (infos != null) {
            codedOutputByteBufferNano.writeMessage(1, infos);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
