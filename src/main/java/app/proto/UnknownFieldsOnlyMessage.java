/*
 * Declares no fields, so mergeFrom skips every field it reads and serialization comes from the
 * base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UnknownFieldsOnlyMessage extends MessageNano {

  public UnknownFieldsOnlyMessage() {
    // -1 marks the cached size as not yet computed.
    cachedSize = -1;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
      // Every tag is unknown to this class; parsing stops when the skip returns false.
      if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
    return this;
  }
}
