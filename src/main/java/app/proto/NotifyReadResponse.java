/*
 * Reads a protobuf message that defines no fields, discarding each field in the input until the
 * input runs out or an end-group tag appears. The inherited MessageNano methods handle sizing and
 * writing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NotifyReadResponse extends MessageNano {
    public NotifyReadResponse() {
        this.cachedSize = -1;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0 && WireFormatNano.parseUnknownField(input, tag)) {
            } else {
                return this;
            }
        }
    }
}
