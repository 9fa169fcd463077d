/*
 * Holds one page of article results: an int total (field 1) and a repeated ArticleInfo list (field
 * 2). writeTo writes each non-null article as its own length-delimited record, and
 * computeSerializedSize sums the same records. mergeFrom appends incoming articles to the existing
 * array, so merging two encoded pages yields their concatenation, while total takes the last value
 * seen.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageResult extends MessageNano {
    
    public int total = 0;
    public app.proto.ArticleInfo[] page = app.proto.ArticleInfo.emptyArray();
    
    public PageResult() {
        cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, total);
        }
        // The null check covers callers that assign null directly; such a field writes nothing.
        if (page != null && page.length > 0) {
            for (int i = 0; i < page.length; i++) {
                app.proto.ArticleInfo element = page[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }
    
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            case 8: {
                total = input.readInt32();
                break;
            }
            case 18: {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = page == null ? 0 : page.length;
                app.proto.ArticleInfo[] newArray = new app.proto.ArticleInfo[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(page, 0, newArray, 0, i);
                }
                // All but the last article are read with the tag after them consumed, and the last
                // without, which leaves the following tag for the outer loop. Each slot gets a new
                // ArticleInfo that readMessage fills from one length-delimited record. Example: an
                // empty page and 4 records fill slots 0 to 2 here and slot 3 after the loop.
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new app.proto.ArticleInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new app.proto.ArticleInfo();
                input.readMessage(newArray[i]);
                page = newArray;
                break;
            }
            }
        }
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (total != 0) {
            output.writeInt32(1, total);
        }
        if (page != null && page.length > 0) {
            for (int i = 0; i < page.length; i++) {
                app.proto.ArticleInfo element = page[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }
}
