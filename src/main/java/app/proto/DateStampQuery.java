/*
 * Protobuf-nano message holding a 64-bit date stamp as field 1 and a small enumerated type as
 * field 2. computeSerializedSize and writeTo both skip any field equal to zero, so their
 * conditions must stay identical or the cached size will not match the written bytes. mergeFrom
 * reads tags until the input ends and overwrites each field it meets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DateStampQuery extends MessageNano {
    public long dateStamp = 0;

    public int type = 0;

    public DateStampQuery() {
        // -1 marks the serialized size as not yet computed, so the first size request recomputes
        // it.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.dateStamp != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.dateStamp);
        if (this.type != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            int value;
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 16 below is field 2.
                case 8:
                    this.dateStamp = input.readInt64();
                    break;
                case 16:
                    value = input.readInt32();
                    // 忽略未知的枚举值
                    switch (value) {
                        // Only 0 through 5 are stored; any other number is read from the stream
                        // and dropped, leaving type at its previous value. The fall-through into
                        // default only exits the switch.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.type = value;
                        default:
                            break;
                    }
                    break;
                default:
                    // parseUnknownField skips a field this class does not know and returns false
                    // on an end-group tag, which ends this message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.dateStamp != 0)
            output.writeInt64(1, this.dateStamp);
        if (this.type != 0)
            output.writeInt32(2, this.type);
        super.writeTo(output);
    }

    public static volatile DateStampQuery[] emptyArray;
}
