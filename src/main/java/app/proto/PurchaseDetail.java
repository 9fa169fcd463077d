/*
 * Bundles two optional nested messages for the protobuf nano wire format: a WealthCommand as field
 * 1 and a ViewQuota as field 2. A null field is left out on write. On decode, each present field
 * is merged into the existing instance, or a new instance is created when the field is null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PurchaseDetail extends MessageNano {

    public WealthCommand buyInfo = null;

    public ViewQuota adInof = null;

    public PurchaseDetail() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Each nested message is written with a length prefix, under tag 10 for field 1 and tag 18
        // for field 2.
        if (this.buyInfo != null) {
            output.writeMessage(1, this.buyInfo);
        }
        if (this.adInof != null) {
            output.writeMessage(2, this.adInof);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.buyInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.buyInfo);
        }
        if (this.adInof != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.adInof);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Reusing buyInfo means two field-1 entries in one input merge into a single
                // WealthCommand, rather than the second replacing the first.
                case 10: {
                    if (this.buyInfo == null) {
                        this.buyInfo = new WealthCommand();
                    }
                    input.readMessage(this.buyInfo);
                    break;
                }
                case 18: {
                    if (this.adInof == null) {
                        this.adInof = new ViewQuota();
                    }
                    input.readMessage(this.adInof);
                    break;
                }
            }
        }
    }
}
