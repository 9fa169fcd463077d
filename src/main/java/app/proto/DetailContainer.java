/*
 * Wraps one optional nested KeyBinding as protobuf field 1 in the nano wire format.
 * computeSerializedSize and writeTo use the same null test, so the bytes counted and the bytes
 * written agree. mergeFrom creates the message or fills it from the input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DetailContainer extends MessageNano {
    public KeyBinding detail = null;

    public DetailContainer() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        KeyBinding keyBinding = this.detail;
        // A present detail adds one tag byte, a varint length and the nested message's own size. A
        // null detail adds nothing.
        return keyBinding != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, keyBinding) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type. An existing KeyBinding is
            // reused, so a repeated field 1 in the input merges into it instead of replacing it.
            if (readTag == 10) {
                if (this.detail == null) {
                    this.detail = new KeyBinding();
                }
                codedInputByteBufferNano.readMessage(this.detail);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        KeyBinding keyBinding = this.detail;
        if (keyBinding != null) {
            codedOutputByteBufferNano.writeMessage(1, keyBinding);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
