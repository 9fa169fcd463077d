/*
 * Serializes six scalar fields (three int64 values, an enum-checked int32 type and two strings) as
 * a nano message. writeTo and computeSerializedSize test and emit fields 1 to 6 in the same order,
 * leaving out any at 0 or empty string, so the counted size equals the bytes written. mergeFrom
 * fills fields from matching tags, keeps type only within its accepted set and skips everything
 * else.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FollowUser extends MessageNano {
  /**
   * Lazily built shared empty array; the second null check under the shared lock keeps creation to
   * one instance.
   */
  public static volatile FollowUser[] _emptyArray;
  public static FollowUser[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new FollowUser[0];
        }
      }
    }
    return _emptyArray;
  }

  public long id;

  public int type;

  // 被关注的用户id
  public long userId;

  // 头像
  public String avatar;

  // 昵称
  public String nickname;

  // 关注时间
  public long concernTime;

  /**
   * All fields start at their defaults, which serialize to nothing; -1 means the size is not yet
   * cached.
   */
  public FollowUser() {
    id = 0L;
    type = 0;
    userId = 0L;
    avatar = "";
    nickname = "";
    concernTime = 0L;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
    }
    if (this.userId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
    }
    if (!this.avatar.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.avatar);
    }
    if (!this.nickname.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.nickname);
    }
    if (this.concernTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.concernTime);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 0 means the input is exhausted; it is tested before the switch instead of as a case,
      // with the same effect.
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        case 8: {
          this.id = input.readInt64();
          break;
        }
        case 16: {
          int temp = input.readInt32();
          // Accepted type values are 0 and 2 through 14. A value of 1 or 3, anything above 14 and
          // any negative number is read and dropped by continuing the outer loop, leaving type
          // unchanged.
          switch (temp) {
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
              this.type = temp;
              break;
            default:
              continue;
          }
          break;
        }
        case 24: {
          this.userId = input.readInt64();
          break;
        }
        case 34: {
          this.avatar = input.readString();
          break;
        }
        case 42: {
          this.nickname = input.readString();
          break;
        }
        case 48: {
          this.concernTime = input.readInt64();
          break;
        }
        default: {
          // Any other tag is skipped; a false result means an end-group tag closed this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Fields go out in ascending number under the same tests computeSerializedSize applies, so
    // both must be edited together.
    if (this.id != 0L) {
      output.writeInt64(1, this.id);
    }
    if (this.type != 0) {
      output.writeInt32(2, this.type);
    }
    if (this.userId != 0L) {
      output.writeInt64(3, this.userId);
    }
    if (!this.avatar.equals("")) {
      output.writeString(4, this.avatar);
    }
    if (!this.nickname.equals("")) {
      output.writeString(5, this.nickname);
    }
    if (this.concernTime != 0L) {
      output.writeInt64(6, this.concernTime);
    }
    super.writeTo(output);
  }
}
