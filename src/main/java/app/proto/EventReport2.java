/*
 * Encodes and decodes a two-field message: an int32 event in field 1 and a string transId in field
 * 2. A value equal to its default (zero, or an empty string) is neither counted nor written. A
 * reader therefore sees it as absent and keeps its own default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EventReport2 extends MessageNano {
    public int event = 0;
    public String transId = "";

    public EventReport2() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int i = this.event;
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        // A non-empty string costs its tag, a varint length and its UTF-8 bytes.
        return !this.transId.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.transId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, and tag 18 further down is field 2, length-delimited.
            if (readTag == 8) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Only 0, 1 and 2 are accepted. Any other number is read past and dropped, so for
                // example an incoming 7 leaves event at whatever it held before.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2) {
                    this.event = readInt32;
                }
            } else if (readTag == 18) {
                this.transId = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.event;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        if (!this.transId.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.transId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
