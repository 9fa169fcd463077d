/*
 * Holds a repeated list of nested ContentItem messages as field 1 of a protobuf nano message. The
 * constructor points modules at a shared zero-length array, so the list starts empty rather than
 * null. mergeFrom grows the array and appends each run of tag-10 entries after the existing ones.
 * Both serialization methods emit each non-null element as a separate field-1 message.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ModuleList extends MessageNano {
    public ContentItem[] modules;

    public ModuleList() {
        // Lazily creates ContentItem's shared empty array under InternalNano.LAZY_INIT_LOCK; the
        // second check inside the lock keeps a thread from replacing an array another thread has
        // just created.
        if (ContentItem.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ContentItem.emptyArray == null) {
                    ContentItem.emptyArray = new ContentItem[0];
                }
            }
        }
        // Sharing is harmless because a zero-length array has no slots to write; mergeFrom assigns
        // a new array rather than modifying this one.
        this.modules = ContentItem.emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        ContentItem[] contentItemArr = this.modules;
        // A null or empty list adds no bytes, and null elements are skipped.
        if (contentItemArr != null && contentItemArr.length > 0) {
            int i = 0;
            while (true) {
                ContentItem[] contentItemArr2 = this.modules;
                if (i >= contentItemArr2.length) {
                    break;
                }
                ContentItem contentItem = contentItemArr2[i];
                if (contentItem != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, contentItem);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Counts the run of consecutive tag-10 entries starting at the current one, then
                // rewinds, so the array is reallocated once per run rather than once per element.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                ContentItem[] contentItemArr = this.modules;
                int length = contentItemArr == null ? 0 : contentItemArr.length;
                // With 1 existing module and 4 incoming, newLength is 5: index 0 is copied,
                // indices 1 to 3 are read inside the loop and index 4 after it.
                int newLength = repeatedFieldArrayLength + length;
                ContentItem[] contentItemArr2 = new ContentItem[newLength];
                if (length != 0) {
                    System.arraycopy(contentItemArr, 0, contentItemArr2, 0, length);
                }
                while (length < newLength - 1) {
                    contentItemArr2[length] = new ContentItem();
                    codedInputByteBufferNano.readMessage(contentItemArr2[length]);
                    // Consumes the tag 10 that precedes the next entry of the run; the final entry
                    // skips this step so the outer loop reads whatever tag follows.
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                contentItemArr2[length] = new ContentItem();
                codedInputByteBufferNano.readMessage(contentItemArr2[length]);
                this.modules = contentItemArr2;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ContentItem[] contentItemArr = this.modules;
        if (contentItemArr != null && contentItemArr.length > 0) {
            int i = 0;
            while (true) {
                ContentItem[] contentItemArr2 = this.modules;
                if (i >= contentItemArr2.length) {
                    break;
                }
                ContentItem contentItem = contentItemArr2[i];
                if (contentItem != null) {
                    codedOutputByteBufferNano.writeMessage(1, contentItem);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
