/*
 * Carries a single string as protobuf-nano field 1. The string is written only when it is
 * non-empty, and it is read back from tag 10 (field 1, length-delimited); any other tag is
 * skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PrepayResponse extends MessageNano {
    public String prepayInfo;

    public PrepayResponse() {
        // Starting from the empty string rather than null lets computeSerializedSize and writeTo
        // call equals without a null check.
        this.prepayInfo = "";
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        return !this.prepayInfo.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.prepayInfo) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // An unknown tag is skipped; a false result from parseUnknownField, given on an
            // end-group tag, stops parsing and keeps whatever was read so far.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.prepayInfo = input.readString();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.prepayInfo.equals("")) {
            output.writeString(1, this.prepayInfo);
        }
        super.writeTo(output);
    }
}
