/*
 * Carries a page number and a page size as two int32 fields of a protobuf-nano message. Zeros are
 * omitted both when sizing and when writing, and reading sets each field from its tag, skipping
 * unknown ones.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageRequest5 extends MessageNano
{
    public int page = 0;
    public int size = 0;

    /**
     * -1 leaves the cached size unset until it is first computed.
     */
    public PageRequest5() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // A negative page or size is sign-extended to ten bytes as an int32 varint, so the size
        // grows for such values; writeTo encodes them the same way.
        if (page != 0) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, page);
        }
        if (size != 0) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, size);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 8 is field 1 (page) and tag 16 is field 2 (size), both varints.
            if (tag == 8) {
                page = input.readInt32();
            }
            else if (tag == 16) {
                size = input.readInt32();
            }
            else {
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (page != 0) {
            codedOutputByteBufferNano.writeInt32(1, page);
        }
        if (size != 0) {
            codedOutputByteBufferNano.writeInt32(2, size);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
