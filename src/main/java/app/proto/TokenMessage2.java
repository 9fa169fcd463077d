/*
 * Carries a single string token as protobuf nano field 1, writing it only when non-empty and
 * reading it back in mergeFrom.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TokenMessage2 extends MessageNano {
    public String token;
    
    public TokenMessage2() {
        // token must stay non-null, since computeSerializedSize and writeTo call equals on it; the
        // empty string marks it as unset.
        this.token = "";
        this.cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (!this.token.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.token);
        }
        return serializedSize;
    }
    
    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 10 is field 1 as a length-delimited string, and a later record replaces the
            // earlier value. Other tags are skipped until the input ends or a skip returns false.
            if (tag == 10) {
                this.token = input.readString();
            }
            else {
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (!this.token.equals("")) {
            output.writeString(1, this.token);
        }
        super.writeTo(output);
    }
}
