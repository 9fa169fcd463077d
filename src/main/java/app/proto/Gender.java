/*
 * Message with two enum-like ints and a string, sent as protobuf fields 1 to 3. On read, each int
 * accepts only its listed values and silently drops the rest. On write, zero ints and an empty
 * name are left out.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Gender extends MessageNano {

    public int sex = 0;
    /**
     * Starts as an empty string, not null. The equals calls in computeSerializedSize and writeTo
     * would throw if it were set to null.
     */
    public String sexTagName = "";
    public int sexTagId = 0;

    public Gender() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int sex = this.sex;
        if (sex != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, sex);
        }
        if (!this.sexTagName.equals("")) {
            // String size is the tag, a length varint and the UTF-8 byte count, so "ab" in field 2
            // costs 4 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.sexTagName);
        }
        int sexTagId = this.sexTagId;
        return sexTagId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, sexTagId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Only 0, 1 or 2 is stored. Any other value leaves sex unchanged.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2) {
                    this.sex = readInt32;
                }
            } else if (readTag == 18) {
                // Tag 18 is field 2, length-delimited.
                this.sexTagName = codedInputByteBufferNano.readString();
            } else if (readTag == 24) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // sexTagId accepts 0 and 3 to 6, so a 1 or 2 read from the wire leaves the field
                // at its prior value.
                if (readInt32 == 0 || readInt32 == 3 || readInt32 == 4 || readInt32 == 5 || readInt32 == 6) {
                    this.sexTagId = readInt32;
                }
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int sex = this.sex;
        if (sex != 0) {
            codedOutputByteBufferNano.writeInt32(1, sex);
        }
        if (!this.sexTagName.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.sexTagName);
        }
        int sexTagId = this.sexTagId;
        if (sexTagId != 0) {
            codedOutputByteBufferNano.writeInt32(3, sexTagId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
