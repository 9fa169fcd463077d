/*
 * Encodes and decodes a protobuf message holding two optional sub-messages, a WealthRequirement in
 * field 1 and a RewardViewCount in field 2. computeSerializedSize and writeTo skip the same null
 * fields in the same field order, so the size they report matches the bytes written. mergeFrom
 * reads tags until the input ends, filling or merging into the two fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AdPurchase extends MessageNano {
    public RewardViewCount adInof = null;
    public WealthRequirement buyInfo = null;

    public AdPurchase() {
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.buyInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.buyInfo);
        }
        if (this.adInof != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.adInof);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited), computed as (1 << 3) | 2. An
            // existing buyInfo is merged into rather than replaced, so a field 1 that appears
            // twice in the input combines both copies.
            if (tag == 10) {
                if (this.buyInfo == null) {
                    this.buyInfo = new WealthRequirement();
                }
                input.readMessage(this.buyInfo);
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                if (this.adInof == null) {
                    this.adInof = new RewardViewCount();
                }
                input.readMessage(this.adInof);
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.buyInfo != null) {
            output.writeMessage(1, this.buyInfo);
        }
        if (this.adInof != null) {
            output.writeMessage(2, this.adInof);
        }
        super.writeTo(output);
    }
}
