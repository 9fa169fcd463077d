/*
 * Holds a category request with two protobuf nano fields, a 64-bit catId as field 1 and an int
 * type as field 2, and converts it to and from the wire format. computeSerializedSize and writeTo
 * skip the same zero-valued fields, so the size reported matches the bytes written. mergeFrom
 * reads tags until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CategoryRequest extends MessageNano {
    public long catId = 0;
    public int type = 0;

    public CategoryRequest() {
        // A cachedSize of -1 marks the serialized size as not yet computed, so the base class
        // works it out on first request.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.catId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.catId);
        }
        if (this.type != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tags are field number shifted left 3 OR wire type: 8 is field 1 as a varint, 16
                // is field 2 as a varint.
                if (readTag != 8) {
                    if (readTag != 16) {
                        // parseUnknownField skips a field it does not know and returns true; it
                        // returns false on an end-group tag, which ends parsing with whatever was
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        // Only type values 0, 1 and 2 are stored; any other number is consumed and
                        // discarded, leaving type at its previous value.
                        switch (readInt32) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = readInt32;
                                break;
                        }
                    }
                } else {
                    this.catId = codedInputByteBufferNano.readInt64();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.catId != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.catId);
        }
        if (this.type != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.type);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
