/*
 * Carries an id, an operation code and a name for a collection change, and encodes or decodes them
 * as protobuf fields 1 to 3. Zero numbers and an empty name are omitted on write and add nothing
 * to the size, so a receiver sees them as defaults. mergeFrom overwrites each field it meets and
 * keeps the rest.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Create (type 1), delete (type 2) or rename (type 3) a game order.
 */
public final class CollectionOpRequest extends MessageNano {
    public long id;
    public int type;
    public String name;

    public CollectionOpRequest() {
        id = 0L;
        type = 0;
        name = "";
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // writeInt64 encodes as a varint, so a negative id takes ten bytes.
        if (id != 0) {
            output.writeInt64(1, id);
        }
        if (type != 0) {
            output.writeInt32(2, type);
        }
        if (!name.equals("")) {
            output.writeString(3, name);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, type);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, name);
        }
        return size;
    }

    @Override
    public CollectionOpRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // parseUnknownField skips fields this class does not know. It returns false on
                    // an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    id = input.readInt64();
                    break;
                // Tag 16 is field 2 as a varint, (2 << 3) | 0. Tag 26 is field 3 length-delimited,
                // (3 << 3) | 2.
                case 16:
                    type = input.readInt32();
                    break;
                case 26:
                    name = input.readString();
                    break;
            }
        }
    }
}
