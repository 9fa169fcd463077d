/*
 * Protocol-buffer message with six scalar fields, encoded through the nano runtime.
 * computeSerializedSize and writeTo apply the same non-default checks in field order 1 to 6, so
 * the computed size matches the bytes written. mergeFrom reads tags until end of input, overwrites
 * each field it finds and skips unknown fields. Fields left at 0 or the empty string are never
 * emitted, so they read back as the constructor defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BannerItem extends MessageNano {
    public static volatile BannerItem[] _emptyArray;
    public String imageUrl;
    public int type;
    public long id;
    public String address;
    public long targetId;
    public String title;

    public BannerItem() {
        this.id = 0;
        this.title = "";
        this.imageUrl = "";
        this.address = "";
        this.type = 0;
        this.targetId = 0;
        // -1 marks the serialized size as not yet computed, so the first size request recomputes
        // it.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Adds up only the fields that writeTo will emit; for example id 300 adds
        // computeInt64Size(1, 300) = 1 tag byte + 2 varint bytes = 3.
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }

        // String fields must be non-null here, because equals is called on them directly.
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }

        if (!this.imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl);
        }

        if (!this.address.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.address);
        }

        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
        }

        if (this.targetId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.targetId);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as a
            // varint, 18 is field 2 length-delimited, and 40 is field 5 as a varint.
            int tag = input.readTag();
            switch(tag) {
                // readTag returns 0 at end of input, which leaves the switch and returns this.
                case 0: {
                    break;
                }
                case 8: {
                    this.id = input.readInt64();
                    continue;
                }
                case 18: {
                    this.title = input.readString();
                    continue;
                }
                case 26: {
                    this.imageUrl = input.readString();
                    continue;
                }
                case 34: {
                    this.address = input.readString();
                    continue;
                }
                case 40: {
                    this.type = input.readInt32();
                    continue;
                }
                case 48: {
                    this.targetId = input.readInt64();
                    continue;
                }
                default: {
                    // Unrecognised tags are skipped so extra fields do not break parsing; a false
                    // result stops parsing at that point with the fields read so far.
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
        if (this.id != 0) {
            output.writeInt64(1, this.id);
        }

        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }

        if (!this.imageUrl.equals("")) {
            output.writeString(3, this.imageUrl);
        }

        if (!this.address.equals("")) {
            output.writeString(4, this.address);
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
