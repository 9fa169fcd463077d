/*
 * Message holding a status code, a text string and a count of unused coupons. Writing and sizing
 * skip default values field by field in matching order. When parsing, the status is accepted only
 * if it is 0 through 3; any other value read leaves the field as it was.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RechargeRewardVip extends
        MessageNano {

    /**
     * <code>optional int32 rechargeRewardVipStatus = 1;</code>
     */
    public int rechargeRewardVipStatus = 0;
    /**
     * <pre>
     * 大额充值文案
     * </pre>
     *
     * <code>optional string rechargeRewardVipContent = 2;</code>
     */
    public String rechargeRewardVipContent = "";
    /**
     * <pre>
     * 当前循环中可用(未使用)的vip体验卡数量
     * </pre>
     *
     * <code>optional int32 usefulCouponCount = 3;</code>
     */
    public int usefulCouponCount = 0;

    public RechargeRewardVip() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        // writeTo does not check the range, so a status assigned directly outside 0–3 is still
        // written, and a reader using this class would then drop it.
        if (rechargeRewardVipStatus != 0) {
            output.writeInt32(1, rechargeRewardVipStatus);
        }
        // rechargeRewardVipContent must be non-null, since equals is called on it.
        if (!rechargeRewardVipContent.equals("")) {
            output.writeString(2, rechargeRewardVipContent);
        }
        if (usefulCouponCount != 0) {
            output.writeInt32(3, usefulCouponCount);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (rechargeRewardVipStatus != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, rechargeRewardVipStatus);
        }
        if (!rechargeRewardVipContent.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, rechargeRewardVipContent);
        }
        if (usefulCouponCount != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, usefulCouponCount);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8: {
                    // The value is read in full before the check, so rejected values still advance
                    // the input past their bytes.
                    int value = input.readInt32();
                    // Values outside the known range are ignored.
                    switch (value) {
                        // Example: reading 2 sets the status to 2; reading 7 on a fresh instance
                        // leaves it 0, and on one already holding 1 leaves it 1.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        rechargeRewardVipStatus = value;
                            break;
                    }
                    break;
                }
                case 18: {
                    rechargeRewardVipContent = input.readString();
                    break;
                }
                // 24 is field 3 as a varint; the count is taken as sent, with no range check.
                case 24: {
                    usefulCouponCount = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
