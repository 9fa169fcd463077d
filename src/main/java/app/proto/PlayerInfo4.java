/*
 * Protobuf nano message describing a player in a room: int64 room and player ids, name and avatar
 * strings, and nested Gender and LinkInfo messages, as fields 1 to 6. computeSerializedSize and
 * writeTo check the same defaults (zero, empty string or null) in the same order, so the reported
 * size matches the output. mergeFrom overwrites scalars and strings and merges nested messages
 * into existing instances.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerInfo4 extends MessageNano {

    public long roomId;
    public long playerId;
    /**
     * Must stay non-null, since sizing and writing call equals on it; the constructor starts it
     * empty.
     */
    public String playerName;
    /**
     * Null when absent; field 4 is written only when set.
     */
    public Gender sex;
    /**
     * Field 5; same non-null rule as playerName.
     */
    public String playerAvatar;
    public LinkInfo linkInfo;

    public PlayerInfo4() {
        this.roomId = 0L;
        this.playerId = 0L;
        this.playerName = "";
        this.sex = null;
        this.playerAvatar = "";
        this.linkInfo = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize();
        if (this.roomId != 0L) {
            n += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        if (this.playerId != 0L) {
            n += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
        }
        if (!this.playerName.equals("")) {
            n += CodedOutputByteBufferNano.computeStringSize(3, this.playerName);
        }
        if (this.sex != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(4, this.sex);
        }
        if (!this.playerAvatar.equals("")) {
            n += CodedOutputByteBufferNano.computeStringSize(5, this.playerAvatar);
        }
        if (this.linkInfo != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(6, this.linkInfo);
        }
        return n;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int n = in.readTag();
            if (n == 0) {
                break;
            }
            if (n == 8) {
                this.roomId = in.readInt64();
                continue;
            }
            if (n == 16) {
                this.playerId = in.readInt64();
                continue;
            }
            // Tag 26 is field 3, a length-delimited string; a later occurrence replaces the
            // earlier value.
            if (n == 26) {
                this.playerName = in.readString();
                continue;
            }
            // Tag 34 is field 4; the Gender is created only the first time, so a second field 4
            // merges into it rather than replacing it.
            if (n == 34) {
                if (this.sex == null) {
                    this.sex = new Gender();
                }
                in.readMessage(this.sex);
                continue;
            }
            if (n == 42) {
                this.playerAvatar = in.readString();
                continue;
            }
            // Tag 50 is field 6, handled like field 4 but for LinkInfo.
            if (n == 50) {
                if (this.linkInfo == null) {
                    this.linkInfo = new LinkInfo();
                }
                in.readMessage(this.linkInfo);
                continue;
            }
            // Unknown fields are skipped; a false return ends parsing.
            if (WireFormatNano.parseUnknownField(in, n)) continue;
            break;
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        if (this.playerId != 0L) {
            output.writeInt64(2, this.playerId);
        }
        if (!this.playerName.equals("")) {
            output.writeString(3, this.playerName);
        }
        if (this.sex != null) {
            output.writeMessage(4, this.sex);
        }
        if (!this.playerAvatar.equals("")) {
            output.writeString(5, this.playerAvatar);
        }
        if (this.linkInfo != null) {
            output.writeMessage(6, this.linkInfo);
        }
        super.writeTo(output);
    }
}
