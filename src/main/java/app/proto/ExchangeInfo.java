/*
 * Encodes two strings and a boolean as protobuf nano fields 1, 2 and 3. writeTo and
 * computeSerializedSize both skip empty strings and a false boolean, and they must stay in step so
 * the reported size equals the bytes written. mergeFrom assigns each field as its tag is read and
 * skips any other tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ExchangeInfo extends MessageNano {
    public String code = "";
    public String title = "";
    public boolean exchangeStatus = false;

    public ExchangeInfo() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Empty strings are omitted from the encoding, so an empty value and an absent field
        // decode identically.
        if (!this.code.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.code);
        }
        if (!this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        boolean exchangeStatus = this.exchangeStatus;
        // A false flag adds nothing; when true, the field costs 2 bytes (one tag byte for field 3,
        // one value byte).
        return exchangeStatus ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, exchangeStatus) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 length-delimited (1 << 3 | 2), 18 is field 2 likewise, and 24 is
            // field 3 as a varint (3 << 3 | 0).
            if (readTag == 10) {
                this.code = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.title = codedInputByteBufferNano.readString();
            } else if (readTag == 24) {
                this.exchangeStatus = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.code.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.code);
        }
        if (!this.title.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.title);
        }
        boolean exchangeStatus = this.exchangeStatus;
        if (exchangeStatus) {
            codedOutputByteBufferNano.writeBool(3, exchangeStatus);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
