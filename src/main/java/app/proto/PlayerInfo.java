/*
 * Protobuf nano message with eight fields: an int64 accountId, two strings, a nested TitleLevel
 * rank, a bool, two int32 counters and a nested UserInfo. Sizing and writing follow field numbers
 * 1 to 8 with identical skip conditions, so computeSerializedSize matches the bytes writeTo
 * produces. mergeFrom overwrites scalar and string fields and merges repeated nested-message
 * occurrences into the existing instances.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerInfo extends MessageNano {
    public long accountId = 0L;
    public String playerName = "";
    public String playerAvatar = "";
    public TitleLevel rank = null;
    public boolean isMaster = false;
    public int winPoint = 0;
    public int streak = 0;
    public UserInfo userInfo = null;

    public PlayerInfo() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long accountId = this.accountId;
        if (accountId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, accountId);
        }
        // Empty strings are skipped, so "" and an unset name decode to the same value.
        if (!this.playerName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.playerName);
        }
        if (!this.playerAvatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.playerAvatar);
        }
        TitleLevel titleLevel = this.rank;
        // A null rank is omitted entirely. A non-null rank is written even if all its own fields
        // are defaults, costing at least its tag byte and a zero length byte.
        if (titleLevel != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, titleLevel);
        }
        boolean isMaster = this.isMaster;
        // false is the default and is never written; true costs one tag byte plus one value byte.
        if (isMaster) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, isMaster);
        }
        int winPoint = this.winPoint;
        if (winPoint != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, winPoint);
        }
        int streak = this.streak;
        if (streak != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, streak);
        }
        UserInfo userInfo = this.userInfo;
        return userInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(8, userInfo) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Varint tags 8, 40, 48 and 56 are fields 1, 5, 6 and 7; length-delimited tags 18, 26,
            // 34 and 66 are fields 2, 3, 4 and 8, since a tag is (field << 3) | wireType.
            if (tag == 8) {
                this.accountId = input.readInt64();
            } else if (tag == 18) {
                this.playerName = input.readString();
            } else if (tag == 26) {
                this.playerAvatar = input.readString();
            } else if (tag == 34) {
                // The nested message is created only the first time it is seen, so a later tag 34
                // merges into the same TitleLevel.
                if (this.rank == null) {
                    this.rank = new TitleLevel();
                }
                input.readMessage(this.rank);
            } else if (tag == 40) {
                this.isMaster = input.readBool();
            } else if (tag == 48) {
                this.winPoint = input.readInt32();
            } else if (tag == 56) {
                this.streak = input.readInt32();
            } else if (tag == 66) {
                if (this.userInfo == null) {
                    this.userInfo = new UserInfo();
                }
                input.readMessage(this.userInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long accountId = this.accountId;
        if (accountId != 0) {
            output.writeInt64(1, accountId);
        }
        if (!this.playerName.equals("")) {
            output.writeString(2, this.playerName);
        }
        if (!this.playerAvatar.equals("")) {
            output.writeString(3, this.playerAvatar);
        }
        TitleLevel titleLevel = this.rank;
        if (titleLevel != null) {
            output.writeMessage(4, titleLevel);
        }
        boolean isMaster = this.isMaster;
        if (isMaster) {
            output.writeBool(5, isMaster);
        }
        int winPoint = this.winPoint;
        if (winPoint != 0) {
            output.writeInt32(6, winPoint);
        }
        int streak = this.streak;
        if (streak != 0) {
            output.writeInt32(7, streak);
        }
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            output.writeMessage(8, userInfo);
        }
        super.writeTo(output);
    }
}
