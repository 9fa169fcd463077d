/*
 * Protobuf nano message with two int64 fields, id (field 1) and level (field 2), each omitted when
 * zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LevelInfo extends MessageNano {
    public long id = 0L;
    public long level = 0L;

    public LevelInfo() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long id = this.id;
        if (id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        long level = this.level;
        // Sizes mirror writeTo: each nonzero field adds a one-byte tag plus its varint length, so
        // id 300 adds 1 + 2 bytes.
        return level != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(2, level) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8 and 16 are fields 1 and 2 as varints; a repeated field overwrites the earlier
            // value.
            if (tag == 8) {
                this.id = input.readInt64();
            } else if (tag == 16) {
                this.level = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long id = this.id;
        if (id != 0) {
            output.writeInt64(1, id);
        }
        long level = this.level;
        if (level != 0) {
            output.writeInt64(2, level);
        }
        super.writeTo(output);
    }
}
