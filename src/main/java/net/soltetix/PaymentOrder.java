/*
 * Describes a payment order as a twelve-field protocol buffer message. roleId, amount, timestamp
 * and couponId are 64-bit varints, title, productCode, sign and similar fields are strings, and
 * payType and couponStatus are range-checked ints. A caller fills the public fields, sizes the
 * message with computeSerializedSize and then writes it with writeTo. Both methods walk fields 1
 * to 12 in the same order and skip defaults, so they stay in step. mergeFrom reads fields in
 * whatever order they arrive and leaves untouched any field the input lacks.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PaymentOrder extends MessageNano
{
  public long roleId = 0;
  public String outTradeNo = "";
  public String title = "";
  public String productCode = "";
  /**
   * Stored and sent as a plain long; negative values are accepted but encode to ten varint bytes
   * under int64.
   */
  public long amount = 0;
  public String callbackAddr = "";
  public String extendInfo = "";
  public long timestamp = 0;
  public String sign = "";
  /**
   * payType accepts 0 through 4 on read and couponStatus 0 through 5; other values read from input
   * are discarded.
   */
  public int payType = 0;
  public long couponId = 0;
  public int couponStatus = 0;
  
  public PaymentOrder()
  {
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (this.roleId != 0)
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.roleId);
    if (!this.outTradeNo.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(2, this.outTradeNo);
    if (!this.title.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
    if (!this.productCode.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(4, this.productCode);
    if (this.amount != 0)
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.amount);
    if (!this.callbackAddr.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(6, this.callbackAddr);
    if (!this.extendInfo.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(7, this.extendInfo);
    if (this.timestamp != 0)
      size += CodedOutputByteBufferNano.computeInt64Size(8, this.timestamp);
    if (!this.sign.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(9, this.sign);
    if (this.payType != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.payType);
    if (this.couponId != 0)
      size += CodedOutputByteBufferNano.computeInt64Size(11, this.couponId);
    if (this.couponStatus != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.couponStatus);
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true) { int tag = input.readTag();
      // Tags follow field*8+wiretype. Strings arrive with wire type 2 (18, 26, 34, 50, 58, 74 for
      // fields 2, 3, 4, 6, 7, 9) and numbers with type 0 (8, 40, 64, 80, 88, 96).
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.roleId = input.readInt64();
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
        // The block scopes value so the case at 96 can declare its own variable of the same name;
        // without the braces the switch would not compile.
        case 80:
        {
          int value = input.readInt32();
          // values outside the known range are ignored
          switch (value)
          {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
            this.payType = value;
            break;
          }
          break;
        }
        case 88:
          this.couponId = input.readInt64();
          break;
        // Example: a read of 5 sets couponStatus to 5, but 6 leaves it as it was.
        case 96:
        {
          int value = input.readInt32();
          // values outside the known range are ignored
          switch (value)
          {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
            this.couponStatus = value;
            break;
          }
          break;
        }
        default:
          // An unknown tag, for example one for a field numbered above 12, is skipped and parsing
          // resumes with the next tag.
          if (WireFormatNano.parseUnknownField(input, tag)) continue;
          return this;
        }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.roleId != 0L) {
      output.writeInt64(1, this.roleId);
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
    // Values set directly by a caller are written without the 0..4 range check that mergeFrom
    // applies.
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
