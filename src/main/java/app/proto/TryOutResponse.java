/*
 * Carries one boolean as varint field 1. false is the default and is neither counted nor written,
 * so a reader cannot tell false from absent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TryOutResponse extends MessageNano {
    public boolean hasTryOut;

    public TryOutResponse() {
        this.hasTryOut = false;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        boolean hasTryOut = this.hasTryOut;
        // A true value adds 2 bytes: tag 8 and one varint byte holding 1.
        return hasTryOut ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(1, hasTryOut) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Any tag other than 8 is skipped. A repeated tag 8 overwrites the earlier value, and
            // an end-group tag ends the read.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.hasTryOut = codedInputByteBufferNano.readBool();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        boolean hasTryOut = this.hasTryOut;
        if (hasTryOut) {
            codedOutputByteBufferNano.writeBool(1, hasTryOut);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
