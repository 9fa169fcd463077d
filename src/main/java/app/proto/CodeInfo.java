/*
 * Protocol-buffer message with a single string at field 1, sized, written and parsed through the
 * nano runtime. The string is emitted only when it is non-empty. Parsing overwrites it with the
 * last occurrence of tag 10 and skips unknown fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CodeInfo extends MessageNano {
    public String code;

    public CodeInfo() {
        this.code = "";
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For example, code "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        if (!this.code.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.code);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
                case 0: {
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited).
                case 10: {
                    this.code = input.readString();
                    continue;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }

                    break;
                }
            }

            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.code.equals("")) {
            output.writeString(1, this.code);
        }

        super.writeTo(output);
    }
}
