/*
 * Holds one version record of seven fields and converts it to and from the protocol buffer wire
 * format through the nano runtime. computeSerializedSize and writeTo walk the fields in the same
 * order with the same skip rules, so the reported size matches the bytes written. mergeFrom reads
 * tags until end of input and overwrites each field it meets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AppVersion extends MessageNano {
    /**
     * Every field starts at its protobuf default, 0 or the empty string. A field left at that
     * default is neither counted nor written, so a reader sees it as unset.
     */
    public int id = 0;
    public String url = "";
    public String md5 = "";
    public String createdAt = "";
    public String remark = "";
    public String x32Url = "";
    public String x32Md5 = "";

    public AppVersion() {
        // -1 marks the serialized size as not yet computed, following the MessageNano convention.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int id = this.id;
        if (id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, id);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
        }
        if (!this.md5.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.md5);
        }
        if (!this.createdAt.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.createdAt);
        }
        if (!this.remark.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.remark);
        }
        if (!this.x32Url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.x32Url);
        }
        // The last field is folded into the return. A non-empty x32Md5 adds its tag byte, a varint
        // length prefix and its UTF-8 bytes to the running total.
        return !this.x32Md5.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(7, this.x32Md5) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag packs field number and wire type as (field << 3) | type. So 8 is field 1 as
            // a varint, and 18, 26 and so on up to 58 are fields 2 to 7 as length-delimited
            // strings.
            if (tag == 8) {
                this.id = input.readInt32();
            } else if (tag == 18) {
                this.url = input.readString();
            } else if (tag == 26) {
                this.md5 = input.readString();
            } else if (tag == 34) {
                this.createdAt = input.readString();
            } else if (tag == 42) {
                this.remark = input.readString();
            } else if (tag == 50) {
                this.x32Url = input.readString();
            } else if (tag == 58) {
                this.x32Md5 = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int id = this.id;
        if (id != 0) {
            output.writeInt32(1, id);
        }
        if (!this.url.equals("")) {
            output.writeString(2, this.url);
        }
        if (!this.md5.equals("")) {
            output.writeString(3, this.md5);
        }
        if (!this.createdAt.equals("")) {
            output.writeString(4, this.createdAt);
        }
        if (!this.remark.equals("")) {
            output.writeString(5, this.remark);
        }
        if (!this.x32Url.equals("")) {
            output.writeString(6, this.x32Url);
        }
        if (!this.x32Md5.equals("")) {
            output.writeString(7, this.x32Md5);
        }
        super.writeTo(output);
    }
}
