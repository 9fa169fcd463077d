/*
 * Protobuf nano request holding a 64-bit user id (field 1) and a small enumerated type code (field
 * 2); each is written only when non-zero. computeSerializedSize repeats writeTo's zero tests so
 * its size matches the written bytes. mergeFrom reads until the input ends and keeps the type only
 * when the code is one it accepts.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CheckUserRequest2 extends MessageNano {
    public long checkUserId = 0L;
    public int type = 0;

    public CheckUserRequest2() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = this.checkUserId;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        int i = this.type;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.checkUserId;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        int i = this.type;
        // Adds field 2's size only when type is non-zero, matching the condition writeTo uses.
        return i != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, i) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.checkUserId = input.readInt64();
            } else if (tag == 16) {
                int value = input.readInt32();
                // Only codes 0 to 4 are stored; any other value, e.g. 7, is still consumed from
                // the input but matches no case, so it is dropped and type keeps its previous
                // value.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        this.type = value;
                        // continue goes straight back to the read loop, past the unknown-field
                        // branch.
                        continue;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
