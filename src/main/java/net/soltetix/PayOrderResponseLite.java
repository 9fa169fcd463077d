/*
 * Mirrors PayOrderResponse field for field, so the same bytes parse into either class: strings in
 * fields 1 and 2, AlipayPayInfo in 3 and WechatPayParams in 4. Nested fields stay null until their
 * tag is read, and null means absent on output. Each nested value is written as a length-prefixed
 * submessage whose length comes from its own computeSerializedSize.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PayOrderResponseLite
  extends MessageNano
{
  public AlipayPayInfo zfb;
  public String outTradeNo;
  public String transactionId;
  public WechatPayParams wx;
  
  public PayOrderResponseLite()
  {
    this.outTradeNo = "";
    this.transactionId = "";
    this.zfb = null;
    this.wx = null;
    // -1 leaves the size cache empty, so the next size query recomputes it.
    this.cachedSize = -1;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (!this.outTradeNo.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.outTradeNo);
    }
    if (!this.transactionId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.transactionId);
    }
    if (this.zfb != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.zfb);
    }
    if (this.wx != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.wx);
    }
    return size;
  }
  
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        if (WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
        // an unknown field that cannot be skipped ends the message
      case 0: 
        return this;
      case 10: 
        this.outTradeNo = input.readString();
        break;
      case 18: 
        this.transactionId = input.readString();
        break;
      case 26: 
        if (this.zfb == null) {
          this.zfb = new AlipayPayInfo();
        }
        input.readMessage(this.zfb);
        break;
      case 34: 
        // Creating the instance lazily keeps wx null when field 4 is missing, so callers can test
        // for null to see whether it arrived. A second field 4 merges into the first.
        if (this.wx == null) {
          this.wx = new WechatPayParams();
        }
        input.readMessage(this.wx);
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.outTradeNo.equals("")) {
      output.writeString(1, this.outTradeNo);
    }
    if (!this.transactionId.equals("")) {
      output.writeString(2, this.transactionId);
    }
    if (this.zfb != null) {
      // Nested messages follow the strings, keeping fields in ascending order.
      output.writeMessage(3, this.zfb);
    }
    if (this.wx != null) {
      output.writeMessage(4, this.wx);
    }
    super.writeTo(output);
  }
}
