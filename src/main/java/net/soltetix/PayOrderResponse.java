/*
 * Represents an order response in protocol buffer form, holding two strings and two optional
 * nested messages: AlipayPayInfo in field 3 and WechatPayParams in field 4. A null nested field
 * counts as absent and is neither counted nor written. A non-null instance is always written, even
 * when all of its own fields are empty. mergeFrom creates a nested instance only when its tag
 * first appears and reuses it afterwards.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PayOrderResponse
  extends MessageNano
{
  public AlipayPayInfo zfb;
  public String outTradeNo;
  public String transactionId;
  public WechatPayParams wx;
  
  public PayOrderResponse()
  {
    this.outTradeNo = "";
    this.transactionId = "";
    this.zfb = null;
    this.wx = null;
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
      // A nested message costs its tag byte, a varint length and its own computed size, so an
      // empty AlipayPayInfo costs 2 bytes.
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
        // Reusing the existing instance makes a repeated field 3 merge into one object instead of
        // replacing it, as protocol buffer merge rules require.
        if (this.zfb == null) {
          this.zfb = new AlipayPayInfo();
        }
        input.readMessage(this.zfb);
        break;
      case 34: 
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
      output.writeMessage(3, this.zfb);
    }
    if (this.wx != null) {
      output.writeMessage(4, this.wx);
    }
    super.writeTo(output);
  }
}
