/*
 * Decodes a message with no fields of its own by discarding every field it reads; with no writeTo
 * override, it writes only the base class's output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReadSkipMessage extends MessageNano {
    public ReadSkipMessage() {
        this.cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano cis) throws IOException {
        int tag;
        // Message has no fields: skip everything until end of input
        do {
            // The loop also ends early when skipping a field returns false.
            tag = cis.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(cis, tag));
        return this;
    }
}
