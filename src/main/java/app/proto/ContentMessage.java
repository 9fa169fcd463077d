/*
 * Wraps a single string as field 1 of a protobuf message and omits it when it is empty, so an
 * empty message encodes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ContentMessage extends MessageNano {
    public String content = "";

    public ContentMessage() {
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size is the tag byte, a length varint and the UTF-8 bytes: content "abc" gives 1 + 1
        // + 3 = 5.
        if (!this.content.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.content);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Only tag 10 (field 1, length-delimited) is read. A later occurrence overwrites an
            // earlier one, so the last value in the input wins.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.content = input.readString();
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.content.equals("")) {
            output.writeString(1, this.content);
        }
        super.writeTo(output);
    }
}
