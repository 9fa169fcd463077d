/*
 * Pairs one top-level comment with its list of replies, both CommentItem messages, and encodes
 * them in protobuf nano form. The comment is field 1, and each reply is a separate field-2 entry.
 * Null entries in the reply array are skipped on write, so they do not survive a round trip.
 * Decoding appends replies to the existing array rather than replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * <pre>
 *评论线程
 * </pre>
 */
public final class CommentThread extends MessageNano {
    public static volatile CommentThread[] emptyInstances;

    /**
     * <pre>
     *评论
     * </pre>
     */
    public CommentItem comment = null;

    /**
     * <pre>
     *回复列表
     * </pre>
     */
    public CommentItem[] replies = CommentItem.emptyArray();

    public CommentThread() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.comment != null) {
            output.writeMessage(1, this.comment);
        }
        // Each non-null reply becomes its own length-delimited field-2 entry. An array [a, null,
        // b] writes two entries and decodes as an array of length 2.
        if (this.replies != null && this.replies.length > 0) {
            for (int i = 0; i < this.replies.length; i++) {
                CommentItem element = this.replies[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.comment != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.comment);
        }
        // Must skip the same null entries as writeTo so that the computed size equals the bytes
        // written.
        if (this.replies != null && this.replies.length > 0) {
            for (int i = 0; i < this.replies.length; i++) {
                CommentItem element = this.replies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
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
                case 10: {
                    if (this.comment == null) {
                        this.comment = new CommentItem();
                    }
                    input.readMessage(this.comment);
                    break;
                }
                case 18: {
                    // Counts how many field-2 entries follow back to back, starting with the one
                    // whose tag was just read, without consuming them. If 2 replies are already
                    // held and 3 consecutive entries follow, newArray has length 5 and indices 2
                    // to 4 are filled.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = this.replies == null ? 0 : this.replies.length;
                    CommentItem[] newArray = new CommentItem[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.replies, 0, newArray, 0, i);
                    }
                    // The loop consumes the next tag, known to be 18, between entries. The final
                    // entry is read without it, so the outer readTag sees the following field.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CommentItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new CommentItem();
                    input.readMessage(newArray[i]);
                    this.replies = newArray;
                    break;
                }
            }
        }
    }
}
