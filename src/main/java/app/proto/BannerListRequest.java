/*
 * Request message holding one 64-bit id and three 32-bit ints, encoded as protobuf fields 1 to 4.
 * computeSerializedSize and writeTo walk the same fields in the same order under the same non-zero
 * tests, so the reported size matches the bytes written. mergeFrom reads those bytes back and
 * accepts the fields in any order. A field equal to zero is never written, so after a round trip a
 * zero value and an unset value look the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BannerListRequest extends MessageNano {

    public long bannerId = 0;
    public int type = 0;
    public int page = 0;
    public int size = 0;

    /**
     * A cachedSize of -1 marks the size as not yet computed, so the first request for the size
     * computes it.
     */
    public BannerListRequest() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long bannerId = this.bannerId;
        if (bannerId != 0) {
            // Example: a bannerId of 300 adds 3 bytes, one tag byte for field 1 and two varint
            // bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, bannerId);
        }
        int type = this.type;
        if (type != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, type);
        }
        int page = this.page;
        if (page != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, page);
        }
        int size = this.size;
        return size != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, size) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Each tag is the field number shifted left by three plus the wire type: 8 is field 1
            // as a varint, and 16, 24 and 32 are fields 2, 3 and 4.
            if (readTag == 8) {
                this.bannerId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 16) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Values outside 0 to 3 are dropped without error, and type keeps whatever it held
                // before, which is 0 on a fresh object.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                    this.type = readInt32;
                }
            } else if (readTag == 24) {
                this.page = codedInputByteBufferNano.readInt32();
            } else if (readTag == 32) {
                this.size = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long bannerId = this.bannerId;
        if (bannerId != 0) {
            codedOutputByteBufferNano.writeInt64(1, bannerId);
        }
        int type = this.type;
        if (type != 0) {
            codedOutputByteBufferNano.writeInt32(2, type);
        }
        int page = this.page;
        if (page != 0) {
            codedOutputByteBufferNano.writeInt32(3, page);
        }
        int size = this.size;
        if (size != 0) {
            codedOutputByteBufferNano.writeInt32(4, size);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
