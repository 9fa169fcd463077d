/*
 * Parses a message by consuming and discarding every field it meets, and holds no data of its own.
 * Sizing and writing are the inherited base behaviour.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UnknownSkipper extends MessageNano {
    public UnknownSkipper() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
            // Stops at the end of input, signalled by tag 0, or at an end-group tag, for which
            // parseUnknownField returns false.
            if (readTag == 0 || !WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        } while (readTag != 0);
        return this;
    }
}
