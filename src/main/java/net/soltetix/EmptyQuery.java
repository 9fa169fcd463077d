/*
 * Protocol buffer message with no fields; size and output come from MessageNano, so an instance
 * encodes to nothing.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyQuery extends MessageNano
{
  public EmptyQuery()
  {
    cachedSize = -1;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true) { int tag = input.readTag();
      // Reads and discards every field until end of input or an end-group tag.
      if ((tag == 0) || (!WireFormatNano.parseUnknownField(input, tag))) {
        break;
      }
    }
    return this;
  }
}
