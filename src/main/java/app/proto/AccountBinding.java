/*
 * Holds an account identifier, a phone string and two binding flags as a protobuf-nano message
 * with fields 1 to 4. computeSerializedSize and writeTo visit the fields in the same order and
 * skip the same default values, so the size they report matches the bytes written. mergeFrom reads
 * the fields back by tag until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AccountBinding extends MessageNano {
    public boolean isBindQq;
    public boolean isBindWx;
    public long mainId;
    public String phone;

    public AccountBinding() {
        this.mainId = 0;
        this.phone = "";
        this.isBindWx = false;
        this.isBindQq = false;
        // A cachedSize of -1 marks the size as not yet computed, so the first size request runs
        // computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long mainId = this.mainId;
        // Zero, empty and false values are left out, so a decoded message cannot tell a zero
        // mainId from one that was never sent.
        if (mainId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, mainId);
        }
        if (!this.phone.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
        }
        boolean isBindWx = this.isBindWx;
        if (isBindWx) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, isBindWx);
        }
        boolean isBindQq = this.isBindQq;
        return isBindQq ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(4, isBindQq) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number shifted left three bits plus the wire type: 8 is field
            // 1 as a varint, 18 is field 2 length-delimited, and 24 and 32 are fields 3 and 4 as
            // varints.
            if (tag == 8) {
                this.mainId = input.readInt64();
            } else if (tag == 18) {
                this.phone = input.readString();
            } else if (tag == 24) {
                this.isBindWx = input.readBool();
            } else if (tag == 32) {
                this.isBindQq = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long mainId = this.mainId;
        if (mainId != 0) {
            output.writeInt64(1, mainId);
        }
        if (!this.phone.equals("")) {
            output.writeString(2, this.phone);
        }
        boolean isBindWx = this.isBindWx;
        if (isBindWx) {
            output.writeBool(3, isBindWx);
        }
        boolean isBindQq = this.isBindQq;
        if (isBindQq) {
            output.writeBool(4, isBindQq);
        }
        super.writeTo(output);
    }
}
