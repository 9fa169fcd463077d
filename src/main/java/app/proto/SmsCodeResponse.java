/*
 * An empty protobuf reply. Both serialization methods defer wholly to MessageNano, so the class
 * contributes no bytes. mergeFrom consumes input until it ends and skips every field, so any field
 * a sender includes is read past and lost.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * uauth.GetSmsCode reply; it carries no fields.
 */
public final class SmsCodeResponse extends MessageNano {
    public SmsCodeResponse() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public SmsCodeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Each field is skipped. A false return, for an end-group tag, stops reading
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
