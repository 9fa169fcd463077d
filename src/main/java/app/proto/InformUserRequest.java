/*
 * Holds a report made of two int32 codes, two int64 ids and a text body, encoded as protobuf
 * fields 1 to 5. writeTo and computeSerializedSize apply identical skip rules. Zero numbers and an
 * empty content are never written and decode back as the constructor's defaults. mergeFrom fills
 * fields in place and stops at the end of input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A report against a user or comment.
 */
public final class InformUserRequest extends MessageNano {
    public int informType;
    public long userId;
    public long targetId;
    public String content;
    public int violateType;

    public InformUserRequest() {
        informType = 0;
        userId = 0L;
        targetId = 0L;
        content = "";
        violateType = 0;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (informType != 0) {
            output.writeInt32(1, informType);
        }
        if (userId != 0) {
            output.writeInt64(2, userId);
        }
        if (targetId != 0) {
            output.writeInt64(3, targetId);
        }
        // content must be non-null here, since equals is called on it; the same holds in
        // computeSerializedSize.
        if (!content.equals("")) {
            output.writeString(4, content);
        }
        if (violateType != 0) {
            output.writeInt32(5, violateType);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (informType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, informType);
        }
        // Int64 values use plain varints, so a negative userId or targetId takes ten bytes; for
        // example, userId 300 adds 1 tag byte and 2 varint bytes.
        if (userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, userId);
        }
        if (targetId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, targetId);
        }
        if (!content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, content);
        }
        if (violateType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, violateType);
        }
        return size;
    }

    @Override
    public InformUserRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Skips a field number this class doesn't know, so input carrying extra fields
                    // still parses; a false return stops parsing and keeps what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    informType = input.readInt32();
                    break;
                case 16:
                    userId = input.readInt64();
                    break;
                case 24:
                    targetId = input.readInt64();
                    break;
                // 34 is field 4, length-delimited; 40 is field 5 as a varint.
                case 34:
                    content = input.readString();
                    break;
                case 40:
                    violateType = input.readInt32();
                    break;
            }
        }
    }
}
