/*
 * Protobuf nano response wrapping one optional AntiAddictionStatus message as field 1. The message
 * is written and counted only when it is non-null. mergeFrom merges each field-1 entry into a
 * single instance and skips any other field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InfoResponse extends MessageNano {
    public AntiAddictionStatus info = null;

    public InfoResponse() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        AntiAddictionStatus antiAddictionStatus = this.info;
        if (antiAddictionStatus != null) {
            output.writeMessage(1, antiAddictionStatus);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        AntiAddictionStatus antiAddictionStatus = this.info;
        // Adds the nested message's size only when it is set, matching writeTo's null test.
        return antiAddictionStatus != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, antiAddictionStatus) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Created on the first field-1 tag; later entries merge into the same object
                // instead of replacing it.
                if (this.info == null) {
                    this.info = new AntiAddictionStatus();
                }
                input.readMessage(this.info);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
