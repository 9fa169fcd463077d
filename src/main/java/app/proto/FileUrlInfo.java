/*
 * Wraps one string as field 1 of a protobuf nano message. An empty string is left out of both the
 * size and the written bytes, and mergeFrom replaces the value each time tag 10 appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FileUrlInfo extends MessageNano {
    public String fileUrl = "";

    public FileUrlInfo() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // For a 5-character ASCII string the size is 1 tag byte, 1 length byte and 5 data bytes, 7
        // in total; an empty string counts 0.
        return !this.fileUrl.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.fileUrl) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                // End of input is reported as tag 0.
                return this;
            }
            if (readTag == 10) {
                this.fileUrl = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.fileUrl.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.fileUrl);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
