/*
 * Holds six scalar fields of a protobuf message and converts them to and from the nano wire
 * format. computeSerializedSize and writeTo skip the same zero or empty fields in the same field
 * order, so the counted size matches the bytes written. mergeFrom reads tags until the input ends
 * and overwrites each field it recognizes. String fields must stay non-null, because both outputs
 * call equals on them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BannerMessage extends MessageNano {
    public long id = 0;
    public String title = "";
    public String resourceUrl = "";
    public String configPic = "";
    public int type = 0;
    public long targetId = 0;

    public BannerMessage() {
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (!this.resourceUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.resourceUrl);
        }
        if (!this.configPic.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.configPic);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
        }
        if (this.targetId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(6, this.targetId);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by three plus the wire type, so 8 is field
            // 1 as a varint and 18 is field 2 as a length-delimited string. A tag of 0 means the
            // input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.id = input.readInt64();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26:
                    this.resourceUrl = input.readString();
                    break;
                case 34:
                    this.configPic = input.readString();
                    break;
                case 40:
                    int value = input.readInt32();
                    // Only 0, 1 and 2 are accepted for type. Any other number read from the wire
                    // is dropped, and the field keeps its earlier value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.type = value;
                            break;
                        default:
                            break;
                    }
                    break;
                case 48:
                    this.targetId = input.readInt64();
                    break;
                default:
                    // Unrecognized fields are skipped. A false result stops parsing and returns
                    // the message as filled so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt64(1, this.id);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (!this.resourceUrl.equals("")) {
            output.writeString(3, this.resourceUrl);
        }
        if (!this.configPic.equals("")) {
            output.writeString(4, this.configPic);
        }
        if (this.type != 0) {
            output.writeInt32(5, this.type);
        }
        if (this.targetId != 0) {
            output.writeInt64(6, this.targetId);
        }
        super.writeTo(output);
    }
}
