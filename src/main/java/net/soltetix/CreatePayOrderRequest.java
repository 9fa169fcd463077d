/*
 * Carries the twelve fields of a payment order request in protocol buffer wire format through the
 * nano runtime. computeSerializedSize and writeTo walk fields 1 to 12 in the same order and skip
 * any field still at its default. This keeps the counted size equal to the bytes written.
 * mergeFrom reads tags until end of input and overwrites each field it meets, and accepts only
 * listed values for payType and couponStatus.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CreatePayOrderRequest
  extends MessageNano
{
  public long amount;
  public String callbackAddr;
  public long couponId;
  public int couponStatus;
  public String extendInfo;
  public int payType;
  public String productCode;
  public String roleId;
  public String sign;
  public long timestamp;
  public String title;
  /**
   * Field initialisers run before the constructor body, so this still starts as "". It is field 2
   * on the wire even though it is declared last.
   */
  public String outTradeNo = "";
  
  public CreatePayOrderRequest()
  {
    this.roleId = "";
    this.title = "";
    this.productCode = "";
    this.amount = 0L;
    this.callbackAddr = "";
    this.extendInfo = "";
    this.timestamp = 0L;
    this.sign = "";
    this.payType = 0;
    this.couponId = 0L;
    this.couponStatus = 0;
    // -1 leaves the size cache empty until the first size computation.
    this.cachedSize = -1;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    // Each check here must mirror the one in writeTo, or the cached size disagrees with the bytes
    // actually written.
    if (!this.roleId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.roleId);
    }
    if (!this.outTradeNo.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.outTradeNo);
    }
    if (!this.title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
    }
    if (!this.productCode.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.productCode);
    }
    // amount is int64, so 100 costs 2 bytes (tag and one varint byte), while any negative value
    // costs a full 10-byte varint plus the tag.
    if (this.amount != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.amount);
    }
    if (!this.callbackAddr.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.callbackAddr);
    }
    if (!this.extendInfo.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.extendInfo);
    }
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(8, this.timestamp);
    }
    if (!this.sign.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.sign);
    }
    if (this.payType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.payType);
    }
    if (this.couponId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(11, this.couponId);
    }
    if (this.couponStatus != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.couponStatus);
    }
    return size;
  }
  
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      // Each tag is the field number shifted left by three plus the wire type. For example, 10 is
      // field 1 length-delimited and 40 is field 5 varint.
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
        this.roleId = input.readString();
        break;
      case 18: 
        this.outTradeNo = input.readString();
        break;
      case 26: 
        this.title = input.readString();
        break;
      case 34: 
        this.productCode = input.readString();
        break;
      case 40: 
        this.amount = input.readInt64();
        break;
      case 50: 
        this.callbackAddr = input.readString();
        break;
      case 58: 
        this.extendInfo = input.readString();
        break;
      case 64: 
        this.timestamp = input.readInt64();
        break;
      case 74: 
        this.sign = input.readString();
        break;
      case 80: 
      {
        // A value outside 0 to 4, say 7, is still consumed from the input but dropped, so payType
        // keeps whatever it held before this call.
        int value = input.readInt32();
        // unknown pay types are ignored
        switch (value)
        {
        case 0: 
        case 1: 
        case 2: 
        case 3: 
        case 4: 
          this.payType = value;
        }
        break;
      }
      case 88: 
        this.couponId = input.readInt64();
        break;
      case 96: 
      {
        // The same rule applies here with the range 0 to 5. This is the last case, so falling off
        // the end of the switch continues the loop.
        int value = input.readInt32();
        // unknown coupon states are ignored
        switch (value)
        {
        case 0: 
        case 1: 
        case 2: 
        case 3: 
        case 4: 
        case 5: 
          this.couponStatus = value;
        }
      }
      }
    }
  }
  
  /**
   * Writes fields in ascending number order with the same default checks as computeSerializedSize.
   * payType and couponStatus are written exactly as set, without the range filter that mergeFrom
   * applies.
   */
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.roleId.equals("")) {
      output.writeString(1, this.roleId);
    }
    if (!this.outTradeNo.equals("")) {
      output.writeString(2, this.outTradeNo);
    }
    if (!this.title.equals("")) {
      output.writeString(3, this.title);
    }
    if (!this.productCode.equals("")) {
      output.writeString(4, this.productCode);
    }
    if (this.amount != 0L) {
      output.writeInt64(5, this.amount);
    }
    if (!this.callbackAddr.equals("")) {
      output.writeString(6, this.callbackAddr);
    }
    if (!this.extendInfo.equals("")) {
      output.writeString(7, this.extendInfo);
    }
    if (this.timestamp != 0L) {
      output.writeInt64(8, this.timestamp);
    }
    if (!this.sign.equals("")) {
      output.writeString(9, this.sign);
    }
    if (this.payType != 0) {
      output.writeInt32(10, this.payType);
    }
    if (this.couponId != 0L) {
      output.writeInt64(11, this.couponId);
    }
    if (this.couponStatus != 0) {
      output.writeInt32(12, this.couponStatus);
    }
    super.writeTo(output);
  }
}
