/*
 * Holds a reply made of an integer code and three strings, and converts it to and from protocol
 * buffer wire format with the nano runtime. computeSerializedSize and writeTo must skip and emit
 * the same fields under the same conditions, because the runtime sizes the buffer from the first
 * before the second fills it. mergeFrom reads the matching tags back into the same fields.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ApiResponse extends MessageNano {
    public int code;

    public String detail;

    public String data;

    public String redirectUrl;

    public ApiResponse(){
        code = 0;
        detail = "";
        data = "";
        redirectUrl = "";
        // -1 marks the size as not yet computed, so the runtime works it out before use.
        cachedSize = -1;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // A code of 0 is left out, so after a round trip 0 and an absent field read the same; code
        // 200 costs one tag byte plus two varint bytes, 3 in all.
        if (this.code != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        }

        // The string fields must not be null, since equals on null throws NullPointerException
        // here and in writeTo.
        if (!this.detail.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.detail);
        }

        if (!this.data.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.data);
        }

        if (!this.redirectUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.redirectUrl);
        }

        return computeSerializedSize;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, and 18,
            // 26 and 34 are fields 2 to 4 as length-delimited strings; 0 means the input ended.
            int i = input.readTag();
            if (i == 0) {
                return this;
            }

            if (i == 8) {
                this.code = input.readInt32();
            } else if (i == 18) {
                this.detail = input.readString();
            } else if (i == 26) {
                this.data = input.readString();
            } else if (i == 34) {
                this.redirectUrl = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, i)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.code != 0) {
            output.writeInt32(1, this.code);
        }

        if (!this.detail.equals("")) {
            output.writeString(2, this.detail);
        }

        if (!this.data.equals("")) {
            output.writeString(3, this.data);
        }

        if (!this.redirectUrl.equals("")) {
            output.writeString(4, this.redirectUrl);
        }

        super.writeTo(output);
    }
}
