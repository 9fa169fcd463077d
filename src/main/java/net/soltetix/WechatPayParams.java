/*
 * Holds seven payment parameters as protocol buffer fields: six strings followed by an int64
 * timestamp, read and written with the nano runtime. computeSerializedSize and writeTo visit
 * fields 1 to 7 in the same order and drop any empty string and a zero timestamp. mergeFrom reads
 * until end of input and overwrites each field it meets. PayOrderResponse and PayOrderResponseLite
 * embed this message as their field 4.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WechatPayParams
  extends MessageNano
{
  public String appId;
  public String nonceStr;
  /**
   * The trailing underscore keeps the name clear of the Java keyword package.
   */
  public String package_;
  public String partnerId;
  public String paySign;
  public String prepayId;
  public long timestamp;
  
  public WechatPayParams()
  {
    this.partnerId = "";
    this.prepayId = "";
    this.package_ = "";
    this.paySign = "";
    this.appId = "";
    this.nonceStr = "";
    this.timestamp = 0L;
    // -1 means the serialized size has not been cached yet.
    this.cachedSize = -1;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (!this.partnerId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.partnerId);
    }
    if (!this.prepayId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.prepayId);
    }
    if (!this.package_.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.package_);
    }
    if (!this.paySign.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.paySign);
    }
    if (!this.appId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.appId);
    }
    if (!this.nonceStr.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.nonceStr);
    }
    // Example: timestamp 1 costs 2 bytes, one for tag 56 and one for the varint. A timestamp of 0
    // is omitted and reads back as 0.
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, this.timestamp);
    }
    return size;
  }
  
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      // Tags 10 through 50 step by 8 because each is the field number times 8 plus wire type 2.
      // Tag 56 is field 7 as a varint.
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
        this.partnerId = input.readString();
        break;
      case 18: 
        this.prepayId = input.readString();
        break;
      case 26: 
        this.package_ = input.readString();
        break;
      case 34: 
        this.paySign = input.readString();
        break;
      case 42: 
        this.appId = input.readString();
        break;
      case 50: 
        this.nonceStr = input.readString();
        break;
      case 56: 
        this.timestamp = input.readInt64();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.partnerId.equals("")) {
      output.writeString(1, this.partnerId);
    }
    if (!this.prepayId.equals("")) {
      output.writeString(2, this.prepayId);
    }
    if (!this.package_.equals("")) {
      output.writeString(3, this.package_);
    }
    if (!this.paySign.equals("")) {
      output.writeString(4, this.paySign);
    }
    if (!this.appId.equals("")) {
      output.writeString(5, this.appId);
    }
    if (!this.nonceStr.equals("")) {
      output.writeString(6, this.nonceStr);
    }
    if (this.timestamp != 0L) {
      output.writeInt64(7, this.timestamp);
    }
    super.writeTo(output);
  }
}
