/*
 * Parses a message that has no fields. mergeFrom skips every tag until the input ends, and without
 * write overrides the message serializes to whatever the base class produces.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest4 extends MessageNano {

  public EmptyRequest4() {
    // -1 marks the serialized size as not yet computed.
    cachedSize = -1;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // Done.
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            // Done.
            return this;
          }
          break;
        }
      }
    }
  }
}
