/*
 * Message carrying no data: every field met during parsing is skipped, so the instance is the same
 * whatever the input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResponse10 extends MessageNano {
    public EmptyResponse10() {
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        // readTag returns 0 at the end of the input.
        if (tag == 0) {
          return this;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
           return this;
        }
      }
    }
}
