/*
 * Wraps a single string token as protobuf field 1. It is skipped on output when empty, and parsing
 * keeps the last field-1 value read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TokenMessage extends MessageNano {
    public String token = "";

    public TokenMessage() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // token must be non-null, since equals is called on it here and in writeTo. An empty token
        // yields no bytes.
        if (!this.token.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.token);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // Tag 10 is field 1 with the length-delimited wire type, and readString
                    // decodes it as UTF-8.
                    this.token = input.readString();
                    break;
                default:
                    // Other fields are skipped, and a false return ends the parse with token as
                    // read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.token.equals("")) {
            output.writeString(1, this.token);
        }
        super.writeTo(output);
    }
}
