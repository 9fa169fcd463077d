/*
 * Wraps one order number string as a protocol buffer message; PaymentOrder carries a field of the
 * same name as its field 2. The empty string counts as absent and is never written.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OrderNo extends MessageNano
{
  public String outTradeNo = "";
  
  public OrderNo()
  {
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (!this.outTradeNo.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(1, this.outTradeNo);
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true) { int tag = input.readTag();
      // Input ends at tag 0; tag 10 (field 1, wire type 2) sets the string, and a later duplicate
      // overwrites it.
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.outTradeNo = input.readString();
          break;
        default:
          if (WireFormatNano.parseUnknownField(input, tag)) continue;
          return this; } }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // outTradeNo must stay non-null for this check and the matching size check to run.
    if (!this.outTradeNo.equals("")) {
      output.writeString(1, this.outTradeNo);
    }
    super.writeTo(output);
  }
}
