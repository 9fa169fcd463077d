/*
 * A request with no fields. It encodes with the inherited size and write methods, and mergeFrom
 * skips each incoming field until input ends or an end-group tag appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchSignInInfoRequest extends MessageNano {
  public FetchSignInInfoRequest() {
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
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
