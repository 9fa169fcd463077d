/*
 * Holds an order request made of two enum-like ints and two int64 ids, and converts it to and from
 * the protobuf nano wire format. computeSerializedSize and writeTo walk the same four fields in
 * the same order. Each skips any field that holds its default of zero, so the computed size
 * matches the bytes written. mergeFrom reads tags until the input ends, and keeps only the allowed
 * values for the two enum-like fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommonUnifiedOrderRequest extends MessageNano {

    /**
     * 充值类型，可用的值有 0、1、2
     */
    public int type = 0;

    /**
     * 支付方式，可用的值有 0、1、2、3
     */
    public int payType = 0;

    /**
     * Written as field 3 (int64, tag 24); zero counts as absent and is never written.
     */
    public long commonId = 0L;

    /**
     * 优惠券id
     */
    public long couponId = 0L;

    public CommonUnifiedOrderRequest() {
        // A cachedSize of -1 marks the size as not yet computed, so the nano runtime calls
        // computeSerializedSize before it relies on a cached value.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int type = this.type;
        if (type != 0) {
            // Field 1 is written as a varint; a negative int32 such as -1 is sign-extended and
            // takes ten bytes for its value.
            size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        int payType = this.payType;
        if (payType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, payType);
        }
        long commonId = this.commonId;
        if (commonId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, commonId);
        }
        long couponId = this.couponId;
        return couponId != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(4, couponId) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a value outside 0 to 2, such as
            // 5, is read and dropped, leaving type unchanged.
            if (readTag == 8) {
                int typeValue = codedInputByteBufferNano.readInt32();
                if (typeValue == 0 || typeValue == 1 || typeValue == 2) {
                    this.type = typeValue;
                }
            } else if (readTag == 16) {
                int payTypeValue = codedInputByteBufferNano.readInt32();
                if (payTypeValue == 0 || payTypeValue == 1 || payTypeValue == 2 || payTypeValue == 3) {
                    this.payType = payTypeValue;
                }
            } else if (readTag == 24) {
                this.commonId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 32) {
                this.couponId = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int type = this.type;
        if (type != 0) {
            codedOutputByteBufferNano.writeInt32(1, type);
        }
        int payType = this.payType;
        if (payType != 0) {
            codedOutputByteBufferNano.writeInt32(2, payType);
        }
        long commonId = this.commonId;
        if (commonId != 0) {
            codedOutputByteBufferNano.writeInt64(3, commonId);
        }
        long couponId = this.couponId;
        if (couponId != 0) {
            codedOutputByteBufferNano.writeInt64(4, couponId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
