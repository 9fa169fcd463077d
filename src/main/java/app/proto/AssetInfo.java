/*
 * Carries three 64-bit balances and converts them to and from protobuf wire form. mergeFrom fills
 * the fields from varint tags 8, 16 and 24, which are fields 1 to 3. writeTo and
 * computeSerializedSize both leave out any balance equal to zero, so their totals match.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AssetInfo extends MessageNano {
    /**
     * 财富值
     */
    public long wealth = 0;
    /**
     * 金币余额
     */
    public long gold = 0;
    /**
     * 现金余额
     */
    public long cash = 0;

    public AssetInfo() {
        super();
        // Marks the serialized size as not yet computed so the base class recomputes it on first
        // request.
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom (
            CodedInputByteBufferNano input)
            throws IOException {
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
                case 8: {
                    // readInt64 decodes a varint, so a negative value takes ten bytes on the wire
                    // while small positives take one or two.
                    wealth = input.readInt64();
                    break;
                }
                case 16: {
                    gold = input.readInt64();
                    break;
                }
                case 24: {
                    cash = input.readInt64();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // A zero balance is not written; a reader that gets no field 1 keeps its default of 0, so
        // zero round-trips unchanged.
        if (this.wealth != 0) {
            output.writeInt64(1, this.wealth);
        }
        if (this.gold != 0) {
            output.writeInt64(2, this.gold);
        }
        if (this.cash != 0) {
            output.writeInt64(3, this.cash);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.wealth != 0) {
            // computeInt64Size counts one tag byte plus the varint length; for example a gold of
            // 300 adds 1 + 2 = 3 bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.wealth);
        }
        if (this.gold != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gold);
        }
        if (this.cash != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.cash);
        }
        return size;
    }

}
