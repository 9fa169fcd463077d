/*
 * Holds a user's id, avatar, nickname, medal icon, follow status and two nested messages, and
 * converts them to and from the protobuf wire format. No field 6 is handled here, so follow status
 * is field 7 and the user info message is field 8. computeSerializedSize and writeTo visit the
 * same fields in the same order with the same skip tests, so the size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserProfile extends MessageNano {

  public CollectionInfo base = null;
  public long userId = 0L; //id标识
  public String avatar = ""; //头像地址
  public String nickname = ""; //昵称
  public String medalIcon = ""; //勋章icon
  public int followStatus = 0; //关注状态。
  public UserInfo userInfo = null; //用户信息

  public UserProfile() {
    cachedSize = -1;
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A nested message is counted with its tag and length prefix only when it is non-null. A null
    // nested field is simply absent.
    if (base != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, base);
    }
    if (userId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, userId);
    }
    // String fields must stay non-null, since equals is called on them. Empty strings are not
    // written.
    if (!avatar.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, avatar);
    }
    if (!nickname.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, nickname);
    }
    if (!medalIcon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, medalIcon);
    }
    if (followStatus != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, followStatus);
    }
    if (userInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, userInfo);
    }
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // Done.
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            // Done.
            return this;
          }
          break;
        }
        case 10: {
          // The nested message is created the first time it is seen and reused after that, so a
          // second field-1 entry merges into the same object instead of replacing it.
          if (base == null) {
            base = new CollectionInfo();
          }
          input.readMessage(base);
          break;
        }
        case 16: {
          userId = input.readInt64();
          break;
        }
        case 26: {
          avatar = input.readString();
          break;
        }
        case 34: {
          nickname = input.readString();
          break;
        }
        case 42: {
          medalIcon = input.readString();
          break;
        }
        case 56: {
          int value = input.readInt32();
          // Only 0 to 4 are stored. Other values are read and ignored, and followStatus keeps its
          // earlier value.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              followStatus = value;
              break;
          }
          break;
        }
        // Tag 66 is field 8 with the length-delimited wire type (8 << 3 | 2). It merges into an
        // existing object the same way base does.
        case 66: {
          if (userInfo == null) {
            userInfo = new UserInfo();
          }
          input.readMessage(userInfo);
          break;
        }
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (base != null) {
      output.writeMessage(1, base);
    }
    if (userId != 0L) {
      output.writeInt64(2, userId);
    }
    if (!avatar.equals("")) {
      output.writeString(3, avatar);
    }
    if (!nickname.equals("")) {
      output.writeString(4, nickname);
    }
    if (!medalIcon.equals("")) {
      output.writeString(5, medalIcon);
    }
    if (followStatus != 0) {
      output.writeInt32(7, followStatus);
    }
    if (userInfo != null) {
      output.writeMessage(8, userInfo);
    }
    super.writeTo(output);
  }
}
