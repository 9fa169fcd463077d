/*
 * Carries one enumerated order state as a protocol buffer message. It accepts only 0 through 3
 * when reading and writes nothing for 0.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OrderState extends MessageNano
{
  public int state = 0;
  
  public OrderState()
  {
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (this.state != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true) { int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          // Example: an input value of 2 sets state to 2, while 7 or -1 is dropped and state keeps
          // its earlier value, which is 0 on a new object.
          int value = input.readInt32();
          // values outside the known range are ignored
          switch (value)
          {
          case 0:
          case 1:
          case 2:
          case 3:
            this.state = value;
            break;
          }
          break;
        default:
          if (WireFormatNano.parseUnknownField(input, tag)) continue;
          return this;
        }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // No range check is made on write, so a caller-set value outside 0..3 is emitted as is but
    // would be dropped when read back.
    if (this.state != 0) {
      output.writeInt32(1, this.state);
    }
    super.writeTo(output);
  }
}
