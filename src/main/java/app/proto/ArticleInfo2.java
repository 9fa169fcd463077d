/*
 * Holds an article's three text fields and converts them to and from the protobuf wire format as
 * fields 1, 2 and 3, each length-delimited. computeSerializedSize and writeTo skip the same empty
 * strings, so the size reported matches the bytes written. mergeFrom accepts the fields in any
 * order and leaves a field unchanged when the input lacks it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ArticleInfo2 extends MessageNano {
    public String title;
    public String content;
    public String pageUrl;

    public ArticleInfo2() {
        title = "";
        content = "";
        pageUrl = "";
        // A value of -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Empty strings are the default and are left out. For "abc" the field costs a 1-byte tag,
        // a 1-byte length and 3 UTF-8 bytes, 5 in all. All three fields must stay non-null,
        // because both size and write call equals on them.
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
        }
        if (!content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, content);
        }
        if (!pageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, pageUrl);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            if (tag == 10) {
                title = input.readString();
            } else if (tag == 18) {
                content = input.readString();
            } else if (tag == 26) {
                pageUrl = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!title.equals("")) {
            output.writeString(1, title);
        }
        if (!content.equals("")) {
            output.writeString(2, content);
        }
        if (!pageUrl.equals("")) {
            output.writeString(3, pageUrl);
        }
        super.writeTo(output);
    }
}
