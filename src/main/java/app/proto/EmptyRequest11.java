/*
 * Protobuf-nano message with no fields. mergeFrom reads and throws away every field until the
 * input ends, and writing uses the inherited MessageNano methods, so an instance encodes to zero
 * bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest11 extends MessageNano {
    public EmptyRequest11() {
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unknown fields are skipped; a false return ends the read at an end-group
                    // tag.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }
}
