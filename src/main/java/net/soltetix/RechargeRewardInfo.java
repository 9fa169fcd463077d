/*
 * Protocol buffer message of reward counts, a flag with a description string, and one nested
 * OpenServiceInfo message as field 2. The nested message is optional: null means absent and is
 * neither sized nor written, while reading creates it on demand. computeSerializedSize and writeTo
 * check the same conditions in the same order, so the computed size matches the written bytes.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RechargeRewardInfo extends MessageNano
{
  public int rechargeRebateCount = 0;
  /**
   * Left null until set by a caller or until mergeFrom meets tag 18. A non-null instance is sent
   * even if all its own fields are default, as a zero-length entry.
   */
  public OpenServiceInfo openServiceInfo = null;
  public int couponCount = 0;
  public int giftPackCount = 0;
  public boolean isInRewardVip = false;
  public String isInRewardVipDes = "";
  
  public RechargeRewardInfo()
  {
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (this.rechargeRebateCount != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.rechargeRebateCount);
    // computeMessageSize adds the tag, a length prefix and the nested message's own size; for an
    // empty OpenServiceInfo that totals 2 bytes.
    if (this.openServiceInfo != null)
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.openServiceInfo);
    if (this.couponCount != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.couponCount);
    if (this.giftPackCount != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.giftPackCount);
    if (this.isInRewardVip)
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.isInRewardVip);
    if (!this.isInRewardVipDes.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(6, this.isInRewardVipDes);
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
          this.rechargeRebateCount = input.readInt32();
          break;
        case 18:
          // Reusing an existing instance means a second field-2 entry merges into the first
          // instead of replacing it. Values from both entries survive unless the second overrides
          // them.
          if (this.openServiceInfo == null) {
            this.openServiceInfo = new OpenServiceInfo();
          }
          input.readMessage(this.openServiceInfo);
          break;
        case 24:
          this.couponCount = input.readInt32();
          break;
        case 32:
          this.giftPackCount = input.readInt32();
          break;
        case 40:
          this.isInRewardVip = input.readBool();
          break;
        case 50:
          this.isInRewardVipDes = input.readString();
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
    if (this.rechargeRebateCount != 0) {
      output.writeInt32(1, this.rechargeRebateCount);
    }
    if (this.openServiceInfo != null) {
      output.writeMessage(2, this.openServiceInfo);
    }
    if (this.couponCount != 0) {
      output.writeInt32(3, this.couponCount);
    }
    if (this.giftPackCount != 0) {
      output.writeInt32(4, this.giftPackCount);
    }
    if (this.isInRewardVip) {
      output.writeBool(5, this.isInRewardVip);
    }
    if (!this.isInRewardVipDes.equals("")) {
      output.writeString(6, this.isInRewardVipDes);
    }
    super.writeTo(output);
  }
}
