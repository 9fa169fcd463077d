/*
 * Holds a repeated list of CommentItem messages stored under field 2, with no other field in use.
 * Sizing, writing and parsing all use that field number. Parsing appends new items after any
 * already held, so repeated merges grow the array. Null slots are skipped on both the sizing and
 * the writing path.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HotCommentList extends MessageNano {
    /**
     * Defaults to the shared empty array, so a freshly built list encodes to no bytes for this
     * field.
     */
    public CommentItem[] hotComments = CommentItem.emptyArray();

    public HotCommentList() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        CommentItem[] commentItemArr = this.hotComments;
        // A null or empty array returns the base size at once, without entering the loop.
        if (commentItemArr == null || commentItemArr.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        while (true) {
            CommentItem[] commentItemArr2 = this.hotComments;
            if (i >= commentItemArr2.length) {
                return computeSerializedSize;
            }
            CommentItem commentItem = commentItemArr2[i];
            if (commentItem != null) {
                // Each item costs a one-byte tag, a varint length and the item's serialized size.
                // For example, an item of 20 bytes adds 1 + 1 + 20 = 22.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, commentItem);
            }
            i++;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 18 is field 2 with the length-delimited wire type.
            if (readTag == 18) {
                // Gives the number of back-to-back field 2 entries, counting the current one, so
                // the new array is allocated once at the old length plus that count.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                CommentItem[] commentItemArr = this.hotComments;
                int length = commentItemArr == null ? 0 : commentItemArr.length;
                CommentItem[] commentItemArr2 = new CommentItem[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(commentItemArr, 0, commentItemArr2, 0, length);
                }
                while (length < commentItemArr2.length - 1) {
                    commentItemArr2[length] = new CommentItem();
                    codedInputByteBufferNano.readMessage(commentItemArr2[length]);
                    // The tag after every element but the last is known to be another 18, so it is
                    // read and discarded here.
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                // The final element leaves the following tag unread for the outer loop to handle.
                commentItemArr2[length] = new CommentItem();
                codedInputByteBufferNano.readMessage(commentItemArr2[length]);
                this.hotComments = commentItemArr2;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        CommentItem[] commentItemArr = this.hotComments;
        if (commentItemArr != null && commentItemArr.length > 0) {
            int i = 0;
            while (true) {
                CommentItem[] commentItemArr2 = this.hotComments;
                if (i >= commentItemArr2.length) {
                    break;
                }
                CommentItem commentItem = commentItemArr2[i];
                if (commentItem != null) {
                    codedOutputByteBufferNano.writeMessage(2, commentItem);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
