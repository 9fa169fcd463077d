/*
 * Message without fields whose parse consumes and drops everything until input ends or an
 * end-group tag appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage9 extends MessageNano {
    public EmptyMessage9() {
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
        // Any tag reaches here, since no field is recognised; each one is skipped.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
           return this;
        }
      }
    }
}
