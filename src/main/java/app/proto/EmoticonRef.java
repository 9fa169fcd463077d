/*
 * Carries an emoticon id (field 1) and an emoticon item id (field 2), both 64-bit varints, in
 * protobuf nano form. writeTo emits only non-zero fields in field order, and computeSerializedSize
 * adds the same terms, so the two must change together.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmoticonRef extends MessageNano {
    public long emoticonId = 0;
    public long emoticonItemId = 0;

    public EmoticonRef() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.emoticonId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.emoticonId);
        }
        if (this.emoticonItemId != 0) {
            // Field 2 costs its 1-byte tag plus the varint length; a negative id takes the full
            // 10-byte varint, so 11 bytes.
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.emoticonItemId);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        // A repeated field 2 overwrites the earlier value, so the last occurrence
                        // in the input wins.
                        this.emoticonItemId = codedInputByteBufferNano.readInt64();
                    }
                } else {
                    this.emoticonId = codedInputByteBufferNano.readInt64();
                }
            } else {
                // readTag returns 0 at end of input, which is the normal exit.
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.emoticonId != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.emoticonId);
        }
        if (this.emoticonItemId != 0) {
            codedOutputByteBufferNano.writeInt64(2, this.emoticonItemId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
