/*
 * Carries a page number, page size and user id as protobuf nano fields 1, 2 and 3, written only
 * when non-zero and read back by mergeFrom until the input ends. computeSerializedSize uses the
 * same tests as writeTo, so the cached size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageRequest3 extends MessageNano {
    public int page;
    public int size;
    public long userId;
    
    public PageRequest3() {
        this.page = 0;
        this.size = 0;
        this.userId = 0L;
        // -1 means the size has not been computed yet.
        this.cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.page != 0) {
            // A negative int32 is encoded as a 10-byte varint, so a negative page or size costs
            // far more than a small positive one.
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (this.size != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.size);
        }
        if (this.userId != 0L) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
        }
        return serializedSize;
    }
    
    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tags 8, 16 and 24 are fields 1 to 3 as varints. Other tags are skipped, and a false
            // skip result ends the merge.
            if (tag == 8) {
                this.page = input.readInt32();
            }
            else if (tag == 16) {
                this.size = input.readInt32();
            }
            else {
                if (tag != 24) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    break;
                }
                else {
                    this.userId = input.readInt64();
                }
            }
        }
        return this;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (this.size != 0) {
            output.writeInt32(2, this.size);
        }
        if (this.userId != 0L) {
            output.writeInt64(3, this.userId);
        }
        super.writeTo(output);
    }
}
