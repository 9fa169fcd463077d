/*
 * Declares no fields, so parsing only skips each field it meets and serialization is left to the
 * base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The serialized form therefore holds nothing this class writes itself.
 */
public final class EmptyMessage3 extends MessageNano {

  public EmptyMessage3() {
    cachedSize = -1;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
      // Every tag goes here, since no field is recognised; a false return stops parsing.
      if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
    return this;
  }
}
