/*
 * A reply message with no fields that relies on MessageNano for its size and output. Its parser
 * skips every field it meets and returns at the end of input or when the runtime signals that the
 * message has ended.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyReply extends MessageNano {

  public EmptyReply() {

    this.cachedSize = -1;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
