/*
 * Carries an order number string as field 1 and an int type as field 2, leaving out the empty
 * string and zero. mergeFrom overwrites each field as its tag arrives. It stores type only when
 * the value is 0, 1 or 2, and it skips unknown tags.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OrderRequest extends MessageNano {
    public String orderNo;
    public int type;

    public OrderRequest() {
        this.orderNo = "";
        this.type = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.orderNo.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.orderNo);
        }
        int type = this.type;
        // An orderNo of "A1" with type 2 gives 4 + 2 = 6 bytes. The string takes a tag, a length
        // byte and two chars; the type takes a tag and one varint byte.
        return type != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, type) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited; tag 16 is field 2, varint.
            if (readTag == 10) {
                this.orderNo = codedInputByteBufferNano.readString();
            } else if (readTag == 16) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // A type of 5 is read and discarded, so a message carrying only that value leaves
                // type at 0.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2) {
                    this.type = readInt32;
                }
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.orderNo.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.orderNo);
        }
        int type = this.type;
        if (type != 0) {
            codedOutputByteBufferNano.writeInt32(2, type);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
