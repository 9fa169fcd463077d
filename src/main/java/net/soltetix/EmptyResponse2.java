/*
 * Defines a message with no fields whose parse consumes and discards every field; sizing and
 * writing come from MessageNano.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResponse2 extends MessageNano {
    public EmptyResponse2() {
        this.cachedSize = -1;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int i;
        do {
            i = input.readTag();
            if (i == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, i));

        return this;
    }
}
