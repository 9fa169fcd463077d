/*
 * Pairs a string field jx with a long level as a protobuf message. Sizing, writing and reading use
 * the same field order and the same omission of zero and empty-string values. Unknown fields are
 * skipped while parsing, and tag 0 ends it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LevelMessage extends MessageNano {
    public String jx = "";
    public long level = 0;

    public LevelMessage() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // jx must be non-null, since equals is called on it here and in writeTo.
        if (!this.jx.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.jx);
        }
        if (this.level != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.level);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1 length-delimited and tag 16 is field 2 varint. A level of 0 on
                // the wire leaves level at 0, the same as if it were omitted.
                case 10:
                    this.jx = input.readString();
                    break;
                case 16:
                    this.level = input.readInt64();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.jx.equals("")) {
            output.writeString(1, this.jx);
        }
        if (this.level != 0) {
            output.writeInt64(2, this.level);
        }
        super.writeTo(output);
    }
}
