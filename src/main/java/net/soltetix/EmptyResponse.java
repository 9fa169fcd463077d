/*
 * Protocol buffer message that declares no fields; MessageNano supplies sizing and writing, so an
 * instance serializes to no bytes.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResponse extends MessageNano
{
  public EmptyResponse()
  {
    cachedSize = -1;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true) { int tag = input.readTag();
      // Consumes and drops all incoming fields until input ends or an end-group tag appears.
      if ((tag == 0) || (!WireFormatNano.parseUnknownField(input, tag))) {
        break;
      }
    }
    return this;
  }
}
