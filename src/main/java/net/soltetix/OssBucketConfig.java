/*
 * Stores three strings, bucketName, endPoint and prefix, and encodes them as protocol buffer
 * fields 1 to 3. writeTo and computeSerializedSize each omit empty strings, so their byte counts
 * agree. mergeFrom overwrites only the fields present in the input.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OssBucketConfig extends MessageNano {
    public String bucketName;

    public String endPoint;

    public String prefix;

    public OssBucketConfig(){
        bucketName = "";
        endPoint = "";
        prefix = "";
        // -1 leaves the cached size unset until it is computed.
        cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.bucketName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.bucketName);
        }
        if (!this.endPoint.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.endPoint);
        }
        // The third field is folded into the return: an empty prefix adds nothing, while prefix
        // "logs/" adds 1 tag byte, 1 length byte and 5 data bytes, 7 in all.
        return !this.prefix.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.prefix) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Tag 0 means end of input; 10, 18 and 26 are fields 1 to 3 with wire type 2, computed
            // as field number times 8 plus 2.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 10) {
                this.bucketName = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.endPoint = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.prefix = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.bucketName.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.bucketName);
        }
        if (!this.endPoint.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.endPoint);
        }
        if (!this.prefix.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.prefix);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
