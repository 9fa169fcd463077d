/*
 * Carries a search keyword with a page and page size as a protobuf message. writeTo and
 * computeSerializedSize test the same empty and zero conditions, so the computed size matches the
 * output. mergeFrom restores the fields from bytes. Page and size are int64 varints, so a zero in
 * either is not sent and reads back as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One page of a user search by keyword.
 */
public final class SearchUserListQuery extends MessageNano {
    public String keyword;
    public long page;
    public long size;

    public SearchUserListQuery() {
        keyword = "";
        page = 0L;
        size = 0L;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!keyword.equals("")) {
            output.writeString(1, keyword);
        }
        if (page != 0) {
            output.writeInt64(2, page);
        }
        // Here size is the field, since writeTo declares no local of that name.
        if (size != 0) {
            output.writeInt64(3, size);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // The local size shadows the field of the same name, so the field must be reached as
        // this.size below. A plain size there would add the running total to itself.
        int size = super.computeSerializedSize();
        if (!keyword.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, keyword);
        }
        if (page != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, page);
        }
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.size);
        }
        return size;
    }

    @Override
    public SearchUserListQuery mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 10 is field 1 length-delimited. Tags 16 and 24 are fields 2 and 3 as
                // varints.
                case 10:
                    keyword = input.readString();
                    break;
                case 16:
                    page = input.readInt64();
                    break;
                case 24:
                    size = input.readInt64();
                    break;
            }
        }
    }
}
