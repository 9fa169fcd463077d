/*
 * Pair of strings sent as protobuf fields 1 and 2, each left off the wire when empty. Size and
 * write test emptiness the same way, and parsing overwrites each string with the last value read
 * for its tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TokenPair extends MessageNano {

    /**
     * Both start as empty strings rather than null. The equals calls in size and write depend on
     * that.
     */
    public String token1 = "";
    public String token2 = "";

    public TokenPair() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.token1.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.token1);
        }
        // Example: token1 "abc" with token2 empty gives 5 bytes: the tag, a length of 3, and three
        // UTF-8 bytes.
        return !this.token2.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.token2) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 10 and 18 are fields 1 and 2, length-delimited.
            if (readTag == 10) {
                this.token1 = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.token2 = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.token1.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.token1);
        }
        if (!this.token2.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.token2);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
