/*
 * Wraps one optional KeyBinding as embedded message field 1. A null detail means the field is
 * absent, so computeSerializedSize and writeTo skip it, and mergeFrom creates the object only when
 * tag 10 arrives. Other tags are skipped, and reading stops at end of input or at an end-group
 * tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DetailResponse extends MessageNano {
    public KeyBinding detail;

    public DetailResponse() {
        this.detail = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // The embedded size includes a length prefix, so a KeyBinding that encodes to 20 bytes
        // costs 1 tag byte, 1 length byte and 20 payload bytes, 22 in all.
        KeyBinding itemDetail = this.detail;
        return itemDetail != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, itemDetail) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // A repeated tag 10 (field 1, length-delimited) merges into the existing
                // KeyBinding instead of replacing it. This follows protobuf's rule for merging
                // embedded messages.
                if (this.detail == null) {
                    this.detail = new KeyBinding();
                }
                codedInputByteBufferNano.readMessage(this.detail);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        KeyBinding itemDetail = this.detail;
        if (itemDetail != null) {
            // Writes the same bytes that computeMessageSize counted, so both methods must test the
            // same null condition.
            codedOutputByteBufferNano.writeMessage(1, itemDetail);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
