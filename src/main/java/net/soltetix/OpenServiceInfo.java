/*
 * Protocol buffer message holding a count (field 1) and a time kept as text (field 2); it is also
 * embedded as field 2 of RechargeRewardInfo. mergeFrom accepts either field in any order, and
 * writeTo emits only the non-default ones.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OpenServiceInfo extends MessageNano
{
  public int openServiceCount = 0;
  public String openServiceTime = "";
  
  public OpenServiceInfo()
  {
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    // A negative count is sign-extended to ten varint bytes, so with the one-byte tag
    // computeInt32Size returns 11 for it.
    if (this.openServiceCount != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.openServiceCount);
    if (!this.openServiceTime.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(2, this.openServiceTime);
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
          this.openServiceCount = input.readInt32();
          break;
        // Tag 18 is field 2 length-delimited (2*8+2); any other nonzero tag is skipped as unknown.
        case 18:
          this.openServiceTime = input.readString();
          break;
        default:
          if (WireFormatNano.parseUnknownField(input, tag)) continue;
          return this; } }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.openServiceCount != 0) {
      output.writeInt32(1, this.openServiceCount);
    }
    if (!this.openServiceTime.equals("")) {
      output.writeString(2, this.openServiceTime);
    }
    super.writeTo(output);
  }
}
