/*
 * Message with no fields; mergeFrom discards all input fields and returns itself when the input
 * ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest14 extends MessageNano {
    public EmptyRequest14() {
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
           // A false return means an end-group tag was reached, which ends this message's parse.
           return this;
        }
      }
    }
}
