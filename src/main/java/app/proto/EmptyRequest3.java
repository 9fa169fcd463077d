/*
 * Parses a message with no declared fields: mergeFrom reads tags until the input ends and skips
 * each field it meets, so any payload is accepted and discarded. Writing and sizing come from the
 * base class alone.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest3 extends MessageNano {

    public EmptyRequest3() {
        super();
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom (
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // A false result marks the end of this message, such as an end-group tag, and
                    // stops the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

}
