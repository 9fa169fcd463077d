/*
 * An empty message with no fields. mergeFrom reads and discards every field until input ends, and
 * the size and write methods are inherited.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EndGameResponse extends MessageNano {
  public EndGameResponse() {
    cachedSize = -1;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result stops parsing, because the tag closes an enclosing group.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

}
