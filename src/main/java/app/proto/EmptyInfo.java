/*
 * Field-less message; mergeFrom skips each field it meets and stops at end of input, where readTag
 * returns 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyInfo extends MessageNano {
    public EmptyInfo() {
        // -1 marks the serialized size as not yet computed.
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
