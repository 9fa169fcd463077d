/*
 * Serializes a comment or reply record as protobuf fields 1 to 13, holding the sender, the reply
 * target and game details. computeSerializedSize and writeTo walk the fields in the same order and
 * skip each field that holds its default (0, "" or null), so the two methods must be kept in step
 * when a field is added. mergeFrom maps each wire tag back to its field, parses a nested UserInfo
 * for field 3 and skips unknown fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CommentInfo extends MessageNano {
  public long id;
  /**
   * When parsing, only the values 0, 2 and 4 through 14 are accepted; any other number on the wire
   * leaves the current value unchanged.
   */
  public int type;
  /** 对象主体信息*/
  public UserInfo fromUser;
  /** 评论id*/
  public long commentId;
  /** 评论内容*/
  public String commentContent;
  /** 评论时间*/
  public long createTime;
  /** 被回复的评论*/
  public long toCommentId;
  /** 回复内容*/
  public String replyContent;
  /** 被回复人id*/
  public long toUserId;
  /** 被回复人昵称*/
  public String toUserName;
  /**
   * Field 11, an int64; like the other numeric fields it is left out of the output when it is 0.
   */
  public long objectId;
  /** 游戏名*/
  public String gameName;
  /** 游戏图片*/
  public String gameIcon;

  public CommentInfo() {
    this.id = 0;
    this.type = 0;
    this.fromUser = null;
    this.commentId = 0;
    this.commentContent = "";
    this.createTime = 0;
    this.toCommentId = 0;
    this.replyContent = "";
    this.toUserId = 0;
    this.toUserName = "";
    this.objectId = 0;
    this.gameName = "";
    this.gameIcon = "";

    // -1 tells the runtime that the serialized size has not been computed yet.
    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
    }
    // fromUser is the only field checked against null rather than a zero value; its size covers
    // the tag, a length prefix and the nested UserInfo's own serialized size.
    if (this.fromUser != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.fromUser);
    }
    if (this.commentId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.commentId);
    }
    if (!this.commentContent.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.commentContent);
    }
    if (this.createTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.createTime);
    }
    if (this.toCommentId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, this.toCommentId);
    }
    if (!this.replyContent.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.replyContent);
    }
    if (this.toUserId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(9, this.toUserId);
    }
    if (!this.toUserName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.toUserName);
    }
    if (this.objectId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(11, this.objectId);
    }
    if (!this.gameName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(12, this.gameName);
    }
    if (!this.gameIcon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(13, this.gameIcon);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.id != 0) {
      output.writeInt64(1, this.id);
    }
    if (this.type != 0) {
      output.writeInt32(2, this.type);
    }
    if (this.fromUser != null) {
      output.writeMessage(3, this.fromUser);
    }
    if (this.commentId != 0) {
      output.writeInt64(4, this.commentId);
    }
    if (!this.commentContent.equals("")) {
      output.writeString(5, this.commentContent);
    }
    if (this.createTime != 0) {
      output.writeInt64(6, this.createTime);
    }
    if (this.toCommentId != 0) {
      output.writeInt64(7, this.toCommentId);
    }
    if (!this.replyContent.equals("")) {
      output.writeString(8, this.replyContent);
    }
    if (this.toUserId != 0) {
      output.writeInt64(9, this.toUserId);
    }
    if (!this.toUserName.equals("")) {
      output.writeString(10, this.toUserName);
    }
    if (this.objectId != 0) {
      output.writeInt64(11, this.objectId);
    }
    if (!this.gameName.equals("")) {
      output.writeString(12, this.gameName);
    }
    if (!this.gameIcon.equals("")) {
      output.writeString(13, this.gameIcon);
    }
    super.writeTo(output);
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is (field number << 3) | wire type: varint fields use type 0 (field 4 gives 32),
      // and strings or messages use type 2 (field 5 gives 42, field 3 gives 26).
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result means the tag ends the message, such as an end-group tag, so parsing
          // returns; any other unknown field is skipped and the loop goes on.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.id = input.readInt64();
          break;
        }
        case 16: {
          // The value is read in full before the check, so a rejected number is consumed from the
          // input but not stored: for example, 1 or 3 is dropped, while 14 is kept.
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
              this.type = value;
              break;
          }
          break;
        }
        case 26: {
          // An existing UserInfo is reused, so a second field 3 in the same input merges into the
          // first instead of replacing it.
          if (this.fromUser == null) {
            this.fromUser = new UserInfo();
          }
          input.readMessage(this.fromUser);
          break;
        }
        case 32: {
          this.commentId = input.readInt64();
          break;
        }
        case 42: {
          this.commentContent = input.readString();
          break;
        }
        case 48: {
          this.createTime = input.readInt64();
          break;
        }
        case 56: {
          this.toCommentId = input.readInt64();
          break;
        }
        case 66: {
          this.replyContent = input.readString();
          break;
        }
        case 72: {
          this.toUserId = input.readInt64();
          break;
        }
        case 82: {
          this.toUserName = input.readString();
          break;
        }
        case 88: {
          this.objectId = input.readInt64();
          break;
        }
        case 98: {
          this.gameName = input.readString();
          break;
        }
        case 106: {
          this.gameIcon = input.readString();
          break;
        }
      }
    }
  }

}
