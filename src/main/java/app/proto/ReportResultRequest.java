/*
 * Reports a finished game: a token string, a game type, a coin consumption count, and two nested
 * messages, a MissionProgress and a UserList3, as fields 1 to 5. Nested messages stay null until
 * set or parsed, and a repeated nested field merges into the existing object.
 * computeSerializedSize and writeTo skip the empty token, zero integers and null messages in the
 * same order. token must stay non-null, since both methods call equals on it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReportResultRequest extends MessageNano {
  public String token;

  public int gameType;

  public int coinConsume;

  public MissionProgress missionResult;

  public UserList3 battleResult;

  public ReportResultRequest() {
    token = "";
    gameType = 0;
    coinConsume = 0;
    missionResult = null;
    battleResult = null;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, token);
    }
    if (gameType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, gameType);
    }
    if (coinConsume != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, coinConsume);
    }
    if (missionResult != null) {
      // computeMessageSize counts the tag, the length prefix and the nested message's own encoded
      // size.
      size += CodedOutputByteBufferNano.computeMessageSize(4, missionResult);
    }
    if (battleResult != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, battleResult);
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
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          token = input.readString();
          break;
        }
        case 16: {
          // The value is read as a raw int32 first, so values outside 0 to 3 leave gameType at its
          // previous value. For example, 7 is dropped and 2 is stored.
          int value = input.readInt32();
          // Unknown game types are ignored
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              gameType = value;
              break;
          }
          break;
        }
        case 24: {
          coinConsume = input.readInt32();
          break;
        }
        case 34: {
          // Creating the object only when it is null lets a later field-4 entry merge into the
          // same MissionProgress.
          if (missionResult == null) {
            missionResult = new MissionProgress();
          }
          input.readMessage(missionResult);
          break;
        }
        case 42: {
          // The same merge rule applies to the UserList3 battle result under tag 42, field 5
          // length-delimited.
          if (battleResult == null) {
            battleResult = new UserList3();
          }
          input.readMessage(battleResult);
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (!token.equals("")) {
      output.writeString(1, token);
    }
    if (gameType != 0) {
      output.writeInt32(2, gameType);
    }
    if (coinConsume != 0) {
      output.writeInt32(3, coinConsume);
    }
    if (missionResult != null) {
      output.writeMessage(4, missionResult);
    }
    if (battleResult != null) {
      output.writeMessage(5, battleResult);
    }
    super.writeTo(output);
  }
}
