/*
 * Holds one phone number as a protobuf message and converts it to and from bytes. writeTo and
 * computeSerializedSize test the same empty-string condition, so the size the runtime reserves
 * matches the bytes written. mergeFrom reads that field back. An empty phone never reaches the
 * wire, so a reader keeps its own empty default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A phone number to bind to the account.
 */
public final class PhoneRequest extends MessageNano {
    public String phone;

    public PhoneRequest() {
        phone = "";
        // Minus one marks the serialized size as not yet worked out, so the runtime computes it on
        // first use.
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!phone.equals("")) {
            output.writeString(1, phone);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!phone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, phone);
        }
        return size;
    }

    @Override
    public PhoneRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 10 is (1 << 3) | 2, that is field 1 with the length-delimited wire type used
                // for strings.
                case 10:
                    phone = input.readString();
                    break;
            }
        }
    }
}
