/*
 * Encodes an order number string and two optional nested messages, a PrepayResponse and a
 * PayRequest, as a protocol buffer message. Size and write skip an empty orderNo and null nested
 * messages in the same field order. mergeFrom reads tags 10, 18 and 26 into fields 1 to 3.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PayOrder extends MessageNano {
    public String orderNo = "";
    public PrepayResponse zfb = null;
    public PayRequest wx = null;

    public PayOrder() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.orderNo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.orderNo);
        }
        PrepayResponse prepayResponse = this.zfb;
        if (prepayResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, prepayResponse);
        }
        PayRequest payRequest = this.wx;
        // A null wx adds nothing. Otherwise the nested message's size plus its tag and length
        // prefix is added.
        return payRequest != null ? size + CodedOutputByteBufferNano.computeMessageSize(3, payRequest) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.orderNo = input.readString();
            } else if (tag == 18) {
                // Nested messages are created the first time they appear and merged into
                // afterwards, so repeated occurrences of field 2 or 3 combine rather than replace.
                if (this.zfb == null) {
                    this.zfb = new PrepayResponse();
                }
                input.readMessage(this.zfb);
            } else if (tag == 26) {
                if (this.wx == null) {
                    this.wx = new PayRequest();
                }
                input.readMessage(this.wx);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.orderNo.equals("")) {
            output.writeString(1, this.orderNo);
        }
        PrepayResponse prepayResponse = this.zfb;
        if (prepayResponse != null) {
            output.writeMessage(2, prepayResponse);
        }
        PayRequest payRequest = this.wx;
        if (payRequest != null) {
            output.writeMessage(3, payRequest);
        }
        super.writeTo(output);
    }
}
