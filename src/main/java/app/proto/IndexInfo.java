/*
 * Wraps one int32 index as field 1 (tag 8 = 1 << 3 | 0) and converts it to and from the protobuf
 * wire format. A zero index is not written at all, so an encoded message with index 0 holds only
 * what the base class adds.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IndexInfo extends MessageNano {
    public int index;

    public IndexInfo() {
        this.index = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.index != 0) {
            // A negative index takes ten bytes as a varint, because int32 values are sign-extended
            // to 64 bits on the wire.
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, this.index);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano cis) throws IOException {
        while (true) {
            int tag = cis.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.index = cis.readInt32();
            } else if (!WireFormatNano.parseUnknownField(cis, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.index != 0) {
            output.writeInt32(1, this.index);
        }
        super.writeTo(output);
    }
}
