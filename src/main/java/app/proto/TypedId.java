/*
 * Protobuf nano message pairing an int32 type (field 1) with an int64 id (field 2). Zero values
 * are neither counted nor written. mergeFrom accepts type only from a fixed set of numbers and
 * leaves it unchanged for anything else, while id takes any int64.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TypedId extends MessageNano {

    public int type = 0;
    public long id = 0;

    public TypedId() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        // Example: type = 5 and id = 1000 cost 2 bytes for type and 1 tag byte plus a 2-byte
        // varint for id, 5 in all.
        if (this.id != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.id);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano inputByteBufferNano) throws IOException {
        while (true) {
            int tag = inputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varints.
            if (tag != 8) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(inputByteBufferNano, tag)) {
                        return this;
                    }
                } else {
                    this.id = inputByteBufferNano.readInt64();
                }
            } else {
                int tmp = inputByteBufferNano.readInt32();
                // unknown enum values are ignored
                switch (tmp) {
                    // Accepted values are 0, 2 and 4 through 14; 1, 3, negatives and anything
                    // above 14 leave the switch without changing type.
                    case 0:
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        this.type = tmp;
                        break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.id != 0) {
            output.writeInt64(2, this.id);
        }
        super.writeTo(output);
    }
}
