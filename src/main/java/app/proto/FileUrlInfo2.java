/*
 * Wraps a single string, written as protobuf field 2, in a nano message; an empty string counts as
 * unset and is left out of both the size and the written bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FileUrlInfo2 extends MessageNano {

    public FileUrlInfo2() {
        // Starts as an empty string rather than null because computeSerializedSize and writeTo
        // call equals on it; a null here would make them throw NullPointerException.
        this.fileUrl = "";
        cachedSize = -1;
    }

    public String fileUrl;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (!this.fileUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.fileUrl);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom (CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
                // Tag 18 is field 2 with wire type 2, length-delimited: 2 << 3 | 2.
                case 18: {
                    this.fileUrl = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.fileUrl.equals("")) {
            output.writeString(2, this.fileUrl);
        }

        super.writeTo(output);
    }
}
