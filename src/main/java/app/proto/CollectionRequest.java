/*
 * Protocol-buffer request with a type code at field 1 and a 64-bit collection id at field 2. Both
 * are emitted only when nonzero, and sizing and writing use the same checks so the cached size
 * matches the output. Parsing keeps only type codes 0, 1 and 2 and skips unknown tags.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CollectionRequest extends MessageNano {
    public int type;
    public long collectionId;

    public CollectionRequest() {
        this.type = 0;
        this.collectionId = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            // A type of 1 costs 2 bytes: one tag byte and one varint byte.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }

        if (this.collectionId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.collectionId);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
                case 0: {
                    break;
                }
                case 8: {
                    // A value outside 0 to 2, such as 5, reaches the default branch, whose
                    // continue restarts the read loop and leaves type unchanged.
                    int value = input.readInt32();
                    // unknown type values are ignored
                    switch(value) {
                        case 0:
                        case 1:
                        case 2: {
                            this.type = value;
                            break;
                        }
                        default: {
                            continue;
                        }
                    }

                    continue;
                }
                // Tag 16 is field 2 as a varint; a later occurrence overwrites an earlier one.
                case 16: {
                    this.collectionId = input.readInt64();
                    continue;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }

                    break;
                }
            }

            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero values are left out, matching the sizes summed in computeSerializedSize.
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }

        if (this.collectionId != 0) {
            output.writeInt64(2, this.collectionId);
        }

        super.writeTo(output);
    }
}
