/*
 * Pairs an enum-like int with an optional nested UserInfo, and converts both to and from the
 * protobuf nano wire format. Field 1 is written only when it is non-zero, and field 2 only when
 * info is non-null, in the same order in computeSerializedSize and writeTo. mergeFrom keeps field
 * only for the values 0 to 4 and 100.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FieldValueMessage extends MessageNano {

    public int field = 0;

    public UserInfo info = null;

    public FieldValueMessage() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int field = this.field;
        if (field != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, field);
        }
        UserInfo info = this.info;
        // The message size covers the tag, a length prefix and the nested UserInfo's own
        // serialized size.
        return info != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, info) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag != 18) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Tag 18 is field 2, length-delimited; an existing info is reused, so a second
                    // occurrence merges into it instead of replacing it.
                    if (this.info == null) {
                        this.info = new UserInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.info);
                }
            } else {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Values outside this set, such as 5 or 99, are consumed but ignored, so field
                // keeps whatever it held before.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4 || readInt32 == 100) {
                    this.field = readInt32;
                }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int field = this.field;
        if (field != 0) {
            codedOutputByteBufferNano.writeInt32(1, field);
        }
        UserInfo info = this.info;
        if (info != null) {
            codedOutputByteBufferNano.writeMessage(2, info);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
