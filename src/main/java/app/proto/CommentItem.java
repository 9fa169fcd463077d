/*
 * Holds one comment or reply record and converts it to and from the protobuf nano wire format.
 * writeTo and computeSerializedSize walk the same fields in the same order. Each skips any field
 * holding its default (0, false, empty string or null), so a default field costs no bytes and
 * decodes back to the same default. mergeFrom reads tags until the input ends and overwrites
 * scalars. It keeps a status value only when it is 0 to 3, and merges a nested userInfo into any
 * instance already present. Fields it does not list are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * <pre>
 *评论结构体
 * </pre>
 */
public final class CommentItem extends MessageNano {

    /**
     * Shared zero-length array, created at most once by emptyArray. It is volatile so that a
     * thread seeing it non-null also sees the finished array.
     */
    public static volatile CommentItem[] emptyInstances;

    /**
     * Double-checked locking on the library's lazy-init lock. The outer check avoids locking once
     * the array exists. The inner check stops two threads that both saw null from each creating an
     * array. CommentThread uses the result as the default for its replies field, so the array must
     * stay empty.
     */
    public static CommentItem[] emptyArray() {
        if (emptyInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyInstances == null) {
                    emptyInstances = new CommentItem[0];
                }
            }
        }
        return emptyInstances;
    }

    /**
     * <pre>
     *评论ID
     * </pre>
     *
     * <code>optional int64 commentId = 1;</code>
     */
    public long commentId = 0L;

    /**
     * <pre>
     *回复ID
     * </pre>
     *
     * <code>optional int64 replyId = 2;</code>
     */
    public long replyId = 0L;

    /**
     * <pre>
     *用户Id
     * </pre>
     *
     * <code>optional int64 userId = 4;</code>
     */
    public long userId = 0L;

    /**
     * <pre>
     *用户昵称
     * </pre>
     *
     * <code>optional string nickname = 5;</code>
     */
    public java.lang.String nickname = "";

    /**
     * <pre>
     *用户头像
     * </pre>
     *
     * <code>optional string avatar = 6;</code>
     */
    public java.lang.String avatar = "";

    /**
     * <pre>
     *评论内容
     * </pre>
     *
     * <code>optional string content = 8;</code>
     */
    public java.lang.String content = "";

    /**
     * <pre>
     *评论时间
     * </pre>
     *
     * <code>optional int64 commentTime = 9;</code>
     */
    public long commentTime = 0L;

    /**
     * <pre>
     *对应回复数
     * </pre>
     *
     * <code>optional int32 replies = 10;</code>
     */
    public int replies = 0;

    /**
     * <pre>
     *赞数量
     * </pre>
     *
     * <code>optional int32 likes = 11;</code>
     */
    public int likes = 0;

    /**
     * <pre>
     *状态
     * </pre>
     */
    public int status = 0;

    /**
     * <pre>
     *上一级回复用户Id
     * </pre>
     *
     * <code>optional int64 parentUserId = 13;</code>
     */
    public long parentUserId = 0L;

    /**
     * <pre>
     *上一级回复用户昵称
     * </pre>
     *
     * <code>optional string parentNickname = 14;</code>
     */
    public java.lang.String parentNickname = "";

    /**
     * <pre>
     * 当前用户是否给评论点过赞
     * </pre>
     *
     * <code>optional bool isLike = 15;</code>
     */
    public boolean isLike = false;

    /**
     * <pre>
     *用户勋章图标
     * </pre>
     *
     * <code>optional string userMedalIcon = 16;</code>
     */
    public java.lang.String userMedalIcon = "";

    /**
     * Nested message for field 17. Null means absent, and an absent userInfo is left out when
     * writing.
     */
    public UserInfo userInfo = null;

    /**
     * -1 marks the serialized size as not yet computed, so the library calls computeSerializedSize
     * the first time a size is needed.
     */
    public CommentItem() {
        cachedSize = -1;
    }

    /**
     * Writes fields in ascending field number; numbers 3 and 7 are never written. Each guard must
     * match the one in computeSerializedSize, because the byte count from that method sizes the
     * buffer this method writes into.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.commentId != 0L) {
            output.writeInt64(1, this.commentId);
        }
        if (this.replyId != 0L) {
            output.writeInt64(2, this.replyId);
        }
        if (this.userId != 0L) {
            output.writeInt64(4, this.userId);
        }
        // nickname must not be null because equals is called on it. An empty string counts as
        // absent and is omitted.
        if (!this.nickname.equals("")) {
            output.writeString(5, this.nickname);
        }
        if (!this.avatar.equals("")) {
            output.writeString(6, this.avatar);
        }
        if (!this.content.equals("")) {
            output.writeString(8, this.content);
        }
        if (this.commentTime != 0L) {
            output.writeInt64(9, this.commentTime);
        }
        if (this.replies != 0) {
            output.writeInt32(10, this.replies);
        }
        if (this.likes != 0) {
            output.writeInt32(11, this.likes);
        }
        // Any non-zero int is written here; only mergeFrom limits status to 0 to 3.
        if (this.status != 0) {
            output.writeInt32(12, this.status);
        }
        if (this.parentUserId != 0L) {
            output.writeInt64(13, this.parentUserId);
        }
        if (!this.parentNickname.equals("")) {
            output.writeString(14, this.parentNickname);
        }
        if (this.isLike != false) {
            output.writeBool(15, this.isLike);
        }
        if (!this.userMedalIcon.equals("")) {
            output.writeString(16, this.userMedalIcon);
        }
        if (this.userInfo != null) {
            output.writeMessage(17, this.userInfo);
        }
        super.writeTo(output);
    }

    /**
     * Sums the encoded size of each non-default field, using the same guards as writeTo. For
     * example, commentId 5 costs one tag byte plus one varint byte, 2 bytes in all, while
     * commentId 0 costs nothing.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.commentId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.commentId);
        }
        if (this.replyId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.replyId);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.userId);
        }
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.nickname);
        }
        if (!this.avatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.avatar);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.content);
        }
        if (this.commentTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.commentTime);
        }
        // A negative int32 such as replies = -1 encodes as a 10-byte varint, so with its tag the
        // field costs 11 bytes.
        if (this.replies != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.replies);
        }
        if (this.likes != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.likes);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.status);
        }
        if (this.parentUserId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.parentUserId);
        }
        if (!this.parentNickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.parentNickname);
        }
        if (this.isLike != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(15, this.isLike);
        }
        if (!this.userMedalIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.userMedalIcon);
        }
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, this.userInfo);
        }
        return size;
    }

    /**
     * Reads tag by tag until readTag returns 0 at the end of input. Each tag is the field number
     * shifted left three bits plus the wire type; for example, field 5 as a string is 5*8+2 = 42.
     * Fields are overwritten, not cleared first, so merging two inputs keeps values from the first
     * input that the second one omits.
     */
    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unknown tags are skipped. parseUnknownField returns false on an end-group tag,
                // which ends this message.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.commentId = input.readInt64();
                    break;
                }
                case 16: {
                    this.replyId = input.readInt64();
                    break;
                }
                case 32: {
                    this.userId = input.readInt64();
                    break;
                }
                case 42: {
                    this.nickname = input.readString();
                    break;
                }
                case 50: {
                    this.avatar = input.readString();
                    break;
                }
                case 66: {
                    this.content = input.readString();
                    break;
                }
                case 72: {
                    this.commentTime = input.readInt64();
                    break;
                }
                case 80: {
                    this.replies = input.readInt32();
                    break;
                }
                case 88: {
                    this.likes = input.readInt32();
                    break;
                }
                case 96: {
                    // Tag 96 is field 12 as a varint. A dropped value leaves status as it was; for
                    // example, reading 7 keeps a prior 2 in place.
                    int value = input.readInt32();
                    // Values outside the known enum range are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.status = value;
                            break;
                    }
                    break;
                }
                case 104: {
                    this.parentUserId = input.readInt64();
                    break;
                }
                case 114: {
                    this.parentNickname = input.readString();
                    break;
                }
                case 120: {
                    this.isLike = input.readBool();
                    break;
                }
                // Field 16 needs a two-byte tag: 16*8+2 = 130.
                case 130: {
                    this.userMedalIcon = input.readString();
                    break;
                }
                // Tag 138 is field 17 as a nested message (17*8+2). An existing userInfo is
                // reused, so a repeated occurrence merges into it instead of replacing it.
                case 138: {
                    if (this.userInfo == null) {
                        this.userInfo = new UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    break;
                }
            }
        }
    }
}
