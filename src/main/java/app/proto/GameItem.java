/*
 * Represents a list entry with a 64-bit id and three strings as protobuf nano fields 1 to 4. The
 * two serialization methods walk the fields in the same order and skip zero or empty values in the
 * same way, which keeps the computed size equal to the written length. mergeFrom maps tags 8, 18,
 * 26 and 34 back to those fields and skips unknown tags.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameItem extends MessageNano {
    public static volatile GameItem[] emptyArray;
    public long id = 0;
    public String name = "";
    public String thumbUrl = "";
    public String fileUrl = "";

    /**
     * -1 means the size has not been computed yet; the base class caches it after the first
     * computation.
     */
    public GameItem() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long id = this.id;
        if (id != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        if (!this.name.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.thumbUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.thumbUrl);
        }
        // Each non-empty string adds its tag byte, a varint length and its UTF-8 bytes, so a
        // 3-byte name contributes 5 bytes.
        return !this.fileUrl.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.fileUrl) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.id = codedInputByteBufferNano.readInt64();
            } else if (readTag == 18) {
                this.name = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.thumbUrl = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.fileUrl = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long id = this.id;
        if (id != 0) {
            codedOutputByteBufferNano.writeInt64(1, id);
        }
        if (!this.name.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.name);
        }
        if (!this.thumbUrl.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.thumbUrl);
        }
        if (!this.fileUrl.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.fileUrl);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
