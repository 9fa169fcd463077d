/*
 * Protobuf nano message with four int64 ids, a string content and an int32 isVirtual, numbered 1
 * to 6. Default values (0 or the empty string) are omitted both when sizing and when writing, so
 * the two methods stay in step. mergeFrom overwrites each field with the last occurrence read and
 * skips any tag it does not know.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCommentMessage extends MessageNano {
    public long gameId = 0L;
    public long replyId = 0L;
    public long repliedUserId = 0L;
    public String content = "";
    public long repliedCommentId = 0L;
    public int isVirtual = 0;

    /**
     * A cachedSize of -1 marks the serialized size as not yet computed.
     */
    public GameCommentMessage() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long gameId = this.gameId;
        if (gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
        }
        long replyId = this.replyId;
        if (replyId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, replyId);
        }
        long repliedUserId = this.repliedUserId;
        if (repliedUserId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, repliedUserId);
        }
        // An empty content is not written, so an empty and an unset content decode alike.
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.content);
        }
        long repliedCommentId = this.repliedCommentId;
        if (repliedCommentId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, repliedCommentId);
        }
        int isVirtual = this.isVirtual;
        // Each size term matches a writeTo call below with the same field number and the same
        // condition.
        return isVirtual != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(6, isVirtual) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are (field << 3) | wireType: 8, 16, 24, 40 and 48 are varints for fields 1, 2,
            // 3, 5 and 6, while 34 is field 4, length-delimited.
            if (tag == 8) {
                this.gameId = input.readInt64();
            } else if (tag == 16) {
                this.replyId = input.readInt64();
            } else if (tag == 24) {
                this.repliedUserId = input.readInt64();
            } else if (tag == 34) {
                this.content = input.readString();
            } else if (tag == 40) {
                this.repliedCommentId = input.readInt64();
            } else if (tag == 48) {
                this.isVirtual = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long gameId = this.gameId;
        if (gameId != 0) {
            output.writeInt64(1, gameId);
        }
        long replyId = this.replyId;
        if (replyId != 0) {
            output.writeInt64(2, replyId);
        }
        long repliedUserId = this.repliedUserId;
        if (repliedUserId != 0) {
            output.writeInt64(3, repliedUserId);
        }
        if (!this.content.equals("")) {
            output.writeString(4, this.content);
        }
        long repliedCommentId = this.repliedCommentId;
        if (repliedCommentId != 0) {
            output.writeInt64(5, repliedCommentId);
        }
        int isVirtual = this.isVirtual;
        if (isVirtual != 0) {
            output.writeInt32(6, isVirtual);
        }
        // Fields are emitted in ascending field-number order, 1 through 6.
        super.writeTo(output);
    }
}
