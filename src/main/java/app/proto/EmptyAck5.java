/*
 * Protobuf-nano message with no fields. mergeFrom consumes and discards every field until the
 * input ends, and serialization falls back to the inherited MessageNano methods, which write
 * nothing for it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyAck5 extends MessageNano {
    public EmptyAck5() {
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
                    // Each field is skipped; a false return, on an end-group tag, stops reading.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }
}
