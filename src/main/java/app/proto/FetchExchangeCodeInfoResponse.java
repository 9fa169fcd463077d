/*
 * Holds three text fields of a protobuf-nano message and converts them to and from the wire
 * format. computeSerializedSize and writeTo skip the same fields, those equal to the empty string,
 * so the size reported before writing matches the bytes written. mergeFrom reads tags until the
 * input ends and overwrites each field it meets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchExchangeCodeInfoResponse extends MessageNano {
    public String code = "";
    public String title = "";
    public String des = "";

    public FetchExchangeCodeInfoResponse() {
        // -1 marks the serialized size as not yet computed, so the library's size getter computes
        // it on first use instead of returning a stale value.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!code.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, code);
        }
        if (!title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, title);
        }
        if (!des.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, des);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            // A tag packs the field number and wire type as number*8+type: 10 is field 1 with type
            // 2 (length-delimited), 18 is field 2 and 26 is field 3, matching the numbers used
            // when writing.
            if (tag == 10) {
                code = codedInputByteBufferNano.readString();
            }
            else if (tag == 18) {
                title = codedInputByteBufferNano.readString();
            }
            else if (tag == 26) {
                des = codedInputByteBufferNano.readString();
            }
            else {
                // Unrecognised fields are skipped, so data with extra fields can still be read; a
                // false result, as for an end-group tag, stops parsing.
                if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!code.equals("")) {
            codedOutputByteBufferNano.writeString(1, code);
        }
        if (!title.equals("")) {
            codedOutputByteBufferNano.writeString(2, title);
        }
        if (!des.equals("")) {
            codedOutputByteBufferNano.writeString(3, des);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
