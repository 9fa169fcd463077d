/*
 * Describes an invitation into a room as protobuf nano fields 1 to 11: inviter name, id and
 * avatar, a game name, nested GameInfo2 and UserInfo messages, room head counts, a timestamp and a
 * room id. computeSerializedSize and writeTo walk the fields in number order. Both skip each
 * string that is empty, each number that is zero and each message that is null, so they agree on
 * the bytes. mergeFrom dispatches on the full tag in a switch, merges nested messages into any
 * instance already present and skips unknown tags. No field value is range-checked on read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InviteMessage3 extends MessageNano {

    /**
     * 邀请者用户名称
     */
    public String inviterName = "";

    /**
     * 邀请者用户id
     */
    public long inviterId = 0L;

    /**
     * 邀请者头像
     */
    public String inviterAvatar = "";

    /**
     * 邀请的游戏名称
     */
    public String gameName = "";

    /**
     * 被邀请的游戏信息
     */
    public GameInfo2 gameInfo = null;

    /**
     * Field 6; this UserInfo is separate from inviterUserInfo (field 11), and each is written on
     * its own when non-null.
     */
    public UserInfo inviteUser = null;

    /**
     * 房间用户最大人数
     */
    public int roomUserMax = 0;

    /**
     * 房间用户当前人数
     */
    public int roomUserCurrent = 0;

    /**
     * 邀请时间戳
     */
    public long timeStamp = 0L;

    /**
     * 房间id
     */
    public long roomId = 0L;

    /**
     * Field 11, the last one written; set it to null to leave it out of the output.
     */
    public UserInfo inviterUserInfo = null;

    public InviteMessage3() {
        // -1 means no cached size yet, so the size is recomputed and stored on first request.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Empty strings count as absent: field 1 adds its tag, length prefix and UTF-8 bytes only
        // when inviterName is non-empty.
        if (!this.inviterName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.inviterName);
        }
        long inviterId = this.inviterId;
        if (inviterId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, inviterId);
        }
        if (!this.inviterAvatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.inviterAvatar);
        }
        if (!this.gameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.gameName);
        }
        GameInfo2 gameInfo = this.gameInfo;
        if (gameInfo != null) {
            // A nested message's size is its tag byte, a varint length and gameInfo's own
            // serialized size, which computeMessageSize gets from the nested message.
            size += CodedOutputByteBufferNano.computeMessageSize(5, gameInfo);
        }
        UserInfo inviteUser = this.inviteUser;
        if (inviteUser != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, inviteUser);
        }
        int roomUserMax = this.roomUserMax;
        if (roomUserMax != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, roomUserMax);
        }
        int roomUserCurrent = this.roomUserCurrent;
        if (roomUserCurrent != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, roomUserCurrent);
        }
        long timeStamp = this.timeStamp;
        if (timeStamp != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, timeStamp);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, roomId);
        }
        UserInfo inviterUserInfo = this.inviterUserInfo;
        // The final field is added in the return statement, so the total includes every present
        // field from 1 to 11.
        return inviterUserInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(11, inviterUserInfo) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Each case value is fieldNumber << 3 | wireType; for example 42 = 5 << 3 | 2 is the
            // length-delimited gameInfo, and 56 = 7 << 3 | 0 is the varint roomUserMax.
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    this.inviterName = codedInputByteBufferNano.readString();
                    break;
                case 16:
                    this.inviterId = codedInputByteBufferNano.readInt64();
                    break;
                case 26:
                    this.inviterAvatar = codedInputByteBufferNano.readString();
                    break;
                case 34:
                    this.gameName = codedInputByteBufferNano.readString();
                    break;
                case 42:
                    // Creating the instance only when it is null lets repeated occurrences of
                    // field 5 merge into the same GameInfo2, as protobuf merge rules require for
                    // singular messages.
                    if (this.gameInfo == null) {
                        this.gameInfo = new GameInfo2();
                    }
                    codedInputByteBufferNano.readMessage(this.gameInfo);
                    break;
                case 50:
                    if (this.inviteUser == null) {
                        this.inviteUser = new UserInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.inviteUser);
                    break;
                case 56:
                    this.roomUserMax = codedInputByteBufferNano.readInt32();
                    break;
                case 64:
                    this.roomUserCurrent = codedInputByteBufferNano.readInt32();
                    break;
                case 72:
                    // Read as a signed int64 varint with no unit conversion; the value is stored
                    // exactly as sent.
                    this.timeStamp = codedInputByteBufferNano.readInt64();
                    break;
                case 80:
                    this.roomId = codedInputByteBufferNano.readInt64();
                    break;
                case 90:
                    if (this.inviterUserInfo == null) {
                        this.inviterUserInfo = new UserInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.inviterUserInfo);
                    break;
                default:
                    // Skips a field this class does not define, then keeps looping; false means an
                    // end-group tag, which closes this message.
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.inviterName.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.inviterName);
        }
        long inviterId = this.inviterId;
        if (inviterId != 0) {
            codedOutputByteBufferNano.writeInt64(2, inviterId);
        }
        if (!this.inviterAvatar.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.inviterAvatar);
        }
        if (!this.gameName.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.gameName);
        }
        GameInfo2 gameInfo = this.gameInfo;
        if (gameInfo != null) {
            codedOutputByteBufferNano.writeMessage(5, gameInfo);
        }
        UserInfo inviteUser = this.inviteUser;
        if (inviteUser != null) {
            codedOutputByteBufferNano.writeMessage(6, inviteUser);
        }
        int roomUserMax = this.roomUserMax;
        if (roomUserMax != 0) {
            codedOutputByteBufferNano.writeInt32(7, roomUserMax);
        }
        int roomUserCurrent = this.roomUserCurrent;
        if (roomUserCurrent != 0) {
            codedOutputByteBufferNano.writeInt32(8, roomUserCurrent);
        }
        long timeStamp = this.timeStamp;
        if (timeStamp != 0) {
            codedOutputByteBufferNano.writeInt64(9, timeStamp);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            codedOutputByteBufferNano.writeInt64(10, roomId);
        }
        UserInfo inviterUserInfo = this.inviterUserInfo;
        if (inviterUserInfo != null) {
            codedOutputByteBufferNano.writeMessage(11, inviterUserInfo);
        }
        // Called last, after fields 1 to 11, so any output from the base class follows this
        // message's own fields.
        super.writeTo(codedOutputByteBufferNano);
    }
}
