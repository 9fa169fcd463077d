/*
 * Holds a token, a 64-bit user id, a name and an avatar string as protobuf fields 1 to 4, and
 * encodes them in field-number order. Empty strings and a zero id are the defaults and are neither
 * counted nor written, which keeps the size computation and writeTo in step. mergeFrom overwrites
 * each field it meets and returns this at the end of input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserInfo2 extends MessageNano {
    /**
     * String fields must not be null. computeSerializedSize and writeTo call equals on them, and a
     * null field would throw NullPointerException there.
     */
    public String token = "";
    public long userId = 0;
    public String name = "";
    public String avatar = "";

    public UserInfo2() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.token.equals("")) {
            // computeStringSize counts the tag, a varint length and the UTF-8 bytes. A 5-character
            // ASCII token takes 1 + 1 + 5 = 7 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
        }
        if (this.userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (!this.avatar.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.avatar);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tags 10, 26 and 34 are fields 1, 3 and 4 with length-delimited wire type. Tag 16
                // is field 2 as a varint.
                case 10:
                    this.token = input.readString();
                    continue;
                case 16:
                    this.userId = input.readInt64();
                    continue;
                case 26:
                    this.name = input.readString();
                    continue;
                case 34:
                    this.avatar = input.readString();
                    continue;
                default:
                    // Any other field is skipped and not kept, so it does not reappear when this
                    // instance is written again.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.token.equals("")) {
            output.writeString(1, this.token);
        }
        if (this.userId != 0) {
            output.writeInt64(2, this.userId);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (!this.avatar.equals("")) {
            output.writeString(4, this.avatar);
        }
        super.writeTo(output);
    }
}
