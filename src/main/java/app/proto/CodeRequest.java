/*
 * Holds a single string as protobuf field 1 and converts it to and from the nano wire format.
 * computeSerializedSize, writeTo and mergeFrom all treat the empty string as the default, and that
 * default is never put on the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CodeRequest extends MessageNano {
    public String code;

    public CodeRequest() {
        this.code = "";
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // For code "abc" the field adds 5 bytes: one tag byte, one length byte and three UTF-8
        // bytes.
        return !this.code.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.code) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type; if the field appears twice,
            // the later string overwrites the earlier one.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.code = codedInputByteBufferNano.readString();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.code.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.code);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
