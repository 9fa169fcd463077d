/*
 * Holds a token and an address as protobuf string fields 1 and 2, converting them to and from
 * protobuf nano wire format; an empty string is not written and reads back as empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Long-link address and the token to present on it.
 */
public final class LinkInfo extends MessageNano {
    public String token;
    public String address;

    public LinkInfo() {
        token = "";
        address = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // token and address must be non-null before writing or sizing, since equals is called on
        // them.
        if (!token.equals("")) {
            output.writeString(1, token);
        }
        if (!address.equals("")) {
            output.writeString(2, address);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, token);
        }
        if (!address.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, address);
        }
        return size;
    }

    @Override
    public LinkInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type. Any other
                // field is skipped by the default branch, and a repeated tag keeps the last value.
                case 10:
                    token = input.readString();
                    break;
                case 18:
                    address = input.readString();
                    break;
            }
        }
    }
}
