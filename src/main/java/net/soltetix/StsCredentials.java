/*
 * Holds four credential strings (an access key id, its secret, a security token and an expiration)
 * and converts them to and from protocol buffer fields 1 to 4. Nothing is parsed or validated:
 * expiration stays a raw string, and empty values are not written. computeSerializedSize and
 * writeTo apply the same emptiness tests in the same order, so the size matches the output.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StsCredentials extends MessageNano {
    public String accessKeyId;

    public String accessKeySecret;

    public String securityToken;

    public String expiration;

    public StsCredentials(){
        accessKeyId = "";
        accessKeySecret = "";
        securityToken = "";
        expiration = "";
        // -1 marks the cached size as unset, so the runtime computes it on demand.
        cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.accessKeyId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.accessKeyId);
        }
        if (!this.accessKeySecret.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.accessKeySecret);
        }
        if (!this.securityToken.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.securityToken);
        }
        // The last field is added in the return expression; a 20-character expiration adds 1 tag
        // byte, 1 length byte and 20 data bytes, 22 in all.
        return !this.expiration.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.expiration) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Tags 10, 18, 26 and 34 are fields 1 to 4 as length-delimited strings, and 0 ends the
            // loop at end of input.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 10) {
                this.accessKeyId = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.accessKeySecret = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.securityToken = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.expiration = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.accessKeyId.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.accessKeyId);
        }
        if (!this.accessKeySecret.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.accessKeySecret);
        }
        if (!this.securityToken.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.securityToken);
        }
        if (!this.expiration.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.expiration);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
