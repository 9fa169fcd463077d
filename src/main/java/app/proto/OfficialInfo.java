/*
 * Message of two 64-bit ids, five strings and a 64-bit time, sent as protobuf fields 1 to 8.
 * computeSerializedSize, mergeFrom and writeTo handle the fields in the same order. Empty strings
 * and zero numbers are omitted, so an object holding only defaults adds no bytes of its own. On
 * read, a repeated field overwrites the earlier value, so the last occurrence wins.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OfficialInfo extends MessageNano {

    public long userId = 0;
    /**
     * The string fields start as empty strings, not null. Size and write call equals on them, so
     * assigning null makes both throw a NullPointerException.
     */
    public String imageUrl = "";
    public String name = "";
    public String title = "";
    public String subTitle = "";
    public String url = "";
    public long time = 0;
    public long targetId = 0;

    public OfficialInfo() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long userId = this.userId;
        if (userId != 0) {
            // A userId of 1 costs 2 bytes: tag byte 8 plus one varint byte.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, userId);
        }
        // This empty test must match the one in writeTo exactly, or the computed size and the
        // written bytes would disagree.
        if (!this.imageUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl);
        }
        if (!this.name.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (!this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.title);
        }
        if (!this.subTitle.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.subTitle);
        }
        if (!this.url.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.url);
        }
        long time = this.time;
        if (time != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(7, time);
        }
        long targetId = this.targetId;
        return targetId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(8, targetId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // The varint fields 1, 7 and 8 use tags 8, 56 and 64. The string tags 18 to 50 step by
            // 8 because each is the field number times 8 plus wire type 2.
            if (readTag == 8) {
                this.userId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 18) {
                // A second occurrence of field 2 replaces the earlier string.
                this.imageUrl = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.name = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.title = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.subTitle = codedInputByteBufferNano.readString();
            } else if (readTag == 50) {
                this.url = codedInputByteBufferNano.readString();
            } else if (readTag == 56) {
                this.time = codedInputByteBufferNano.readInt64();
            } else if (readTag == 64) {
                this.targetId = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long userId = this.userId;
        if (userId != 0) {
            codedOutputByteBufferNano.writeInt64(1, userId);
        }
        if (!this.imageUrl.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.imageUrl);
        }
        if (!this.name.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.name);
        }
        if (!this.title.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.title);
        }
        if (!this.subTitle.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.subTitle);
        }
        if (!this.url.equals("")) {
            codedOutputByteBufferNano.writeString(6, this.url);
        }
        long time = this.time;
        if (time != 0) {
            codedOutputByteBufferNano.writeInt64(7, time);
        }
        long targetId = this.targetId;
        if (targetId != 0) {
            codedOutputByteBufferNano.writeInt64(8, targetId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
