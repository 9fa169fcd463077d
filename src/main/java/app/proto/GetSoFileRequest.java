/*
 * Carries a string, a boolean and an int32 in the protobuf nano wire format as fields 1, 2 and 3.
 * Each is left out of the output when it equals its default of empty string, false or zero.
 * computeSerializedSize mirrors the checks in writeTo, so the predicted size matches. mergeFrom
 * accepts any simulatorType without a range check.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetSoFileRequest extends MessageNano {

    public String md5 = "";

    public boolean isX32 = false;

    public int simulatorType = 0;

    public GetSoFileRequest() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.md5.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.md5);
        }
        boolean isX32 = this.isX32;
        if (isX32) {
            // A bool field costs one tag byte plus one value byte; false is never written, so a
            // reader sees a missing field 2 as false.
            size += CodedOutputByteBufferNano.computeBoolSize(2, isX32);
        }
        int simulatorType = this.simulatorType;
        return simulatorType != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, simulatorType) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2); tags 16 and 24 are
            // the varint fields 2 and 3.
            if (readTag == 10) {
                this.md5 = codedInputByteBufferNano.readString();
            } else if (readTag == 16) {
                this.isX32 = codedInputByteBufferNano.readBool();
            } else if (readTag == 24) {
                this.simulatorType = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.md5.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.md5);
        }
        boolean isX32 = this.isX32;
        if (isX32) {
            codedOutputByteBufferNano.writeBool(2, isX32);
        }
        int simulatorType = this.simulatorType;
        if (simulatorType != 0) {
            codedOutputByteBufferNano.writeInt32(3, simulatorType);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
