/*
 * Protocol buffer message with no fields of its own; MessageNano handles sizing and output, which
 * is empty.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResult extends MessageNano
{
  public EmptyResult()
  {
    cachedSize = -1;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true) { int tag = input.readTag();
      // Drops each field read and stops at end of input or on an end-group tag.
      if ((tag == 0) || (!WireFormatNano.parseUnknownField(input, tag))) {
        break;
      }
    }
    return this;
  }
}
