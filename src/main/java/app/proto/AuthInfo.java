/*
 * Holds a single boolean flag as a protobuf nano message: mergeFrom reads it from field 1, while
 * computeSerializedSize and writeTo emit it only when it is true, so a false flag produces an
 * empty encoding.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AuthInfo extends MessageNano {
    public boolean auth = false;

    public AuthInfo() {
        // -1 marks the cached size as not yet computed, so it is worked out on first use.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        boolean auth = this.auth;
        return auth ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(1, auth) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag returns 0 at end of input, which ends parsing.
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
            if (readTag == 8) {
                this.auth = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        boolean auth = this.auth;
        if (auth) {
            codedOutputByteBufferNano.writeBool(1, auth);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
