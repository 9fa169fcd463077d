/*
 * Holds one user record of twelve fields as a nano message: ids and counters as int64, three
 * strings, two nested messages, and int32 status, device and level values. computeSerializedSize
 * and writeTo test fields 1 to 12 in the same order and skip defaults (0, empty string, null), so
 * the cached size matches the bytes written. mergeFrom assigns known tags, merges nested messages
 * into existing instances, keeps accountStatus and deviceType only within fixed value sets, and
 * skips unknown tags.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserInfo extends MessageNano {
  /**
   * Shared empty array, built once under the lazy-init lock and visible through volatile.
   */
  public static volatile UserInfo[] _emptyArray;
  public static UserInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new UserInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  // 用户id
  public long userId;

  // 头像地址
  public String avatar;

  // 昵称
  public String nickname;

  // 性别
  public Gender sex;

  // 出生日期
  public BirthDate birthday;

  // 用户帐号状态
  public int accountStatus;

  // 设备类型
  public int deviceType;

  // 用户等级
  public int level;

  // 经验
  public long exps;

  // 勋章
  public String medalIcon;

  // VIP
  public long vip;

  // SVIP
  public long svip;

  /**
   * sex and birthday start null, meaning absent and not written; the strings start empty so the
   * equals checks in the serializers never see null.
   */
  public UserInfo() {
    userId = 0L;
    avatar = "";
    nickname = "";
    sex = null;
    birthday = null;
    accountStatus = 0;
    deviceType = 0;
    level = 0;
    exps = 0L;
    medalIcon = "";
    vip = 0L;
    svip = 0L;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.userId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
    }
    if (!this.avatar.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
    }
    if (!this.nickname.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.nickname);
    }
    // Nested messages count their tag, a length prefix and their own serialized size, recomputed
    // here on each call.
    if (this.sex != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.sex);
    }
    if (this.birthday != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, this.birthday);
    }
    if (this.accountStatus != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.accountStatus);
    }
    if (this.deviceType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.deviceType);
    }
    if (this.level != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.level);
    }
    if (this.exps != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(9, this.exps);
    }
    if (!this.medalIcon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.medalIcon);
    }
    if (this.vip != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(11, this.vip);
    }
    if (this.svip != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(12, this.svip);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.userId = input.readInt64();
          break;
        }
        case 18: {
          this.avatar = input.readString();
          break;
        }
        case 26: {
          this.nickname = input.readString();
          break;
        }
        case 34: {
          // A nested message is created only on its first occurrence; repeated occurrences merge
          // into the same object, so fields from earlier bytes survive unless overwritten.
          if (this.sex == null) {
            this.sex = new Gender();
          }
          input.readMessage(this.sex);
          break;
        }
        case 42: {
          if (this.birthday == null) {
            this.birthday = new BirthDate();
          }
          input.readMessage(this.birthday);
          break;
        }
        case 48: {
          int temp = input.readInt32();
          // accountStatus accepts 0 through 6; other values are read and discarded by continuing
          // the outer loop.
          switch (temp) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              this.accountStatus = temp;
              break;
            default:
              continue;
          }
          break;
        }
        case 56: {
          int temp = input.readInt32();
          // deviceType accepts exactly 0, 1, 20, 40, 80, 90 and 100; anything else, such as 2 or
          // 50, is read and dropped, leaving the previous value in place.
          switch (temp) {
            case 0:
            case 1:
            case 20:
            case 40:
            case 80:
            case 90:
            case 100:
              this.deviceType = temp;
              break;
            default:
              continue;
          }
          break;
        }
        case 64: {
          // level has no value check, unlike the two filtered int32 fields above; any int32 is
          // stored.
          this.level = input.readInt32();
          break;
        }
        case 72: {
          this.exps = input.readInt64();
          break;
        }
        case 82: {
          this.medalIcon = input.readString();
          break;
        }
        case 88: {
          this.vip = input.readInt64();
          break;
        }
        case 96: {
          this.svip = input.readInt64();
          break;
        }
        default: {
          // Unmatched tags are skipped; a false result marks an end-group tag and ends this
          // message.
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
    if (this.userId != 0L) {
      output.writeInt64(1, this.userId);
    }
    if (!this.avatar.equals("")) {
      output.writeString(2, this.avatar);
    }
    if (!this.nickname.equals("")) {
      output.writeString(3, this.nickname);
    }
    // Nested messages are written only when non-null, matching computeSerializedSize, which must
    // stay in step with this method for the length prefix to be right.
    if (this.sex != null) {
      output.writeMessage(4, this.sex);
    }
    if (this.birthday != null) {
      output.writeMessage(5, this.birthday);
    }
    if (this.accountStatus != 0) {
      output.writeInt32(6, this.accountStatus);
    }
    if (this.deviceType != 0) {
      output.writeInt32(7, this.deviceType);
    }
    if (this.level != 0) {
      output.writeInt32(8, this.level);
    }
    if (this.exps != 0L) {
      output.writeInt64(9, this.exps);
    }
    if (!this.medalIcon.equals("")) {
      output.writeString(10, this.medalIcon);
    }
    if (this.vip != 0L) {
      output.writeInt64(11, this.vip);
    }
    if (this.svip != 0L) {
      output.writeInt64(12, this.svip);
    }
    super.writeTo(output);
  }
}
