/*
 * Holds a paged query for one collection as a protobuf nano message: a 64-bit id as field 1, page
 * as field 2 and size as field 3. computeSerializedSize and writeTo skip any field equal to zero,
 * so both must test the same conditions in the same field order for the computed length to match
 * the bytes written. mergeFrom reads tags until the input ends and overwrites each known field it
 * meets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CollectionQuery extends MessageNano {

    public CollectionQuery() {
        this.collectionId = 0;
        this.page = 0;
        this.size = 0;
        // -1 marks the cached serialized size as not yet computed, so the base class works it out
        // again on the first request.
        cachedSize = -1;
    }

    public int page;

    public long collectionId;

    public int size;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.collectionId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.collectionId);
        }

        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
        }

        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.size);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom (CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left three bits plus the wire type; 8, 16 and
            // 24 are fields 1, 2 and 3 as varints, and 0 means the input is used up.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
                case 8: {
                    this.collectionId = input.readInt64();
                    break;
                }
                case 16: {
                    this.page = input.readInt32();
                    break;
                }
                case 24: {
                    this.size = input.readInt32();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.collectionId != 0) {
            output.writeInt64(1, this.collectionId);
        }

        if (this.page != 0) {
            output.writeInt32(2, this.page);
        }

        if (this.size != 0) {
            output.writeInt32(3, this.size);
        }

        super.writeTo(output);
    }
}
