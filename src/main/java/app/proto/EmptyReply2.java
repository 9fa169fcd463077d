/*
 * Message with no fields: mergeFrom reads and throws away every field until input ends or an
 * end-group tag appears, and output comes from the inherited size and write methods.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyReply2 extends MessageNano {
  public EmptyReply2() {
    cachedSize = -1;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input)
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
