/*
 * Reads a field-less message: every incoming tag is skipped as unknown until the input ends, and
 * writing is left entirely to the base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResponse2 extends MessageNano {

  public EmptyResponse2() {
    // -1 means the size must be computed before it is used.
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
