/*
 * Empty message: no field is stored, so parsing only skips fields until the input runs out.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyReply5 extends MessageNano {
    public EmptyReply5() {
        // Size is not cached yet; -1 tells the next size request to compute it.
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
           return this;
        }
      }
    }
}
