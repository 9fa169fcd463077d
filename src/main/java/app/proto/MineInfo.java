/*
 * Holds a user's profile summary as protobuf nano fields 1, 3 to 5 and 8 to 18: a nested UserInfo,
 * counters, an enum-like status, a repeated list of GameInfo2 entries and three flags.
 * computeSerializedSize and writeTo visit the fields in the same order and skip defaults, so the
 * size they compute matches the bytes written. mergeFrom appends incoming list entries to the
 * current array, merges into an existing info and keeps status only for 0, 1 and 2. Tags for field
 * numbers 2, 6 and 7 fall to the default branch and are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;


public final class MineInfo extends MessageNano {

    /**
     * 个人信息
     * UserInfo 用户信息
     */
    public UserInfo info = null;

    /**
     * 我的关注
     */
    public int follow = 0;

    /**
     * 我的粉丝
     */
    public int fans = 0;

    /**
     * 我的财富值
     */
    public long wealth = 0L;

    /**
     * Field 8; like the other counters, it is sent only when non-zero and read back without range
     * checks.
     */
    public int missionCount = 0;

    public int onlineNum = 0;

    public int dayFinishMission = 0;

    public int dayAllMission = 0;

    /**
     * 关系用户状态，可用的值有 0、1、2
     */
    public int status = 0;

    /**
     * 个人游戏信息列表
     */
    public GameInfo2[] list = GameInfo2.emptyArray();

    /**
     * 是否能领取勋章
     */
    public boolean isMedalReceive = false;

    /**
     * 是否能接收朋友申请
     */
    public boolean isFriendApply = false;

    /**
     * Field 16, written only as a one-byte true; false is the absent default.
     */
    public boolean isOpenMine = false;

    /**
     * Field 17, a plain int32 with no scaling or range applied in this class.
     */
    public int mineRatio = 0;

    public int mineNewsCount = 0;

    public MineInfo() {
        // -1 means no cached size yet, so the size is recomputed and stored on first request.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UserInfo info = this.info;
        if (info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, info);
        }
        int follow = this.follow;
        if (follow != 0) {
            // Field numbers jump from 1 to 3 and from 5 to 8; only the numbers used here are
            // written.
            size += CodedOutputByteBufferNano.computeInt32Size(3, follow);
        }
        int fans = this.fans;
        if (fans != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, fans);
        }
        long wealth = this.wealth;
        if (wealth != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, wealth);
        }
        int missionCount = this.missionCount;
        if (missionCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, missionCount);
        }
        int onlineNum = this.onlineNum;
        if (onlineNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, onlineNum);
        }
        int dayFinishMission = this.dayFinishMission;
        if (dayFinishMission != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, dayFinishMission);
        }
        int dayAllMission = this.dayAllMission;
        if (dayAllMission != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, dayAllMission);
        }
        int status = this.status;
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, status);
        }
        GameInfo2[] list = this.list;
        // A null or empty array adds nothing; otherwise each non-null element adds its own tagged,
        // length-prefixed entry under field 13, and null elements are skipped.
        if (list != null && list.length > 0) {
            int index = 0;
            while (true) {
                // this.list is re-read on each pass, so the loop bound follows the field itself,
                // not the local copy checked above.
                GameInfo2[] currentList = this.list;
                if (index >= currentList.length) {
                    break;
                }
                GameInfo2 gameInfo = currentList[index];
                if (gameInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(13, gameInfo);
                }
                index++;
            }
        }
        if (this.isMedalReceive) {
            // A true bool costs one tag byte plus one value byte; fields 16 and above need a
            // two-byte tag, so isOpenMine adds three bytes.
            size += CodedOutputByteBufferNano.computeBoolSize(14, true);
        }
        if (this.isFriendApply) {
            size += CodedOutputByteBufferNano.computeBoolSize(15, true);
        }
        if (this.isOpenMine) {
            size += CodedOutputByteBufferNano.computeBoolSize(16, true);
        }
        int mineRatio = this.mineRatio;
        if (mineRatio != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, mineRatio);
        }
        int mineNewsCount = this.mineNewsCount;
        // mineNewsCount is field 18, tag 144, the last field in the output.
        return mineNewsCount != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(18, mineNewsCount) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are fieldNumber << 3 | wireType, so 96 is field 12 as a varint and 106 is field
            // 13, length-delimited.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.info == null) {
                        this.info = new UserInfo();
                    }
                    input.readMessage(this.info);
                    break;
                case 24:
                    this.follow = input.readInt32();
                    break;
                case 32:
                    this.fans = input.readInt32();
                    break;
                case 40:
                    this.wealth = input.readInt64();
                    break;
                case 64:
                    this.missionCount = input.readInt32();
                    break;
                case 72:
                    this.onlineNum = input.readInt32();
                    break;
                case 80:
                    this.dayFinishMission = input.readInt32();
                    break;
                case 88:
                    this.dayAllMission = input.readInt32();
                    break;
                case 96: {
                    int value = input.readInt32();
                    // Any other status, such as 3, is consumed and dropped, leaving the previous
                    // status in place.
                    if (value == 0 || value == 1 || value == 2) {
                        this.status = value;
                    }
                    break;
                }
                case 106: {
                    // getRepeatedFieldArrayLength counts how many consecutive field-13 entries
                    // follow, this one included, without consuming them, so the array is sized
                    // once per run of entries.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                    GameInfo2[] oldList = this.list;
                    int index = oldList == null ? 0 : oldList.length;
                    // New entries go after the existing ones: with 2 entries already held and 3
                    // arriving, the new array has 5 slots, and slots 0 and 1 are copied over.
                    GameInfo2[] newList = new GameInfo2[(arrayLength + index)];
                    if (index != 0) {
                        System.arraycopy(oldList, 0, newList, 0, index);
                    }
                    // every element but the last is followed by the next repeated tag
                    for (; index < newList.length - 1; index = ProtoOutline.readMessageAndAdvance(input, newList[index], index, 1)) {
                        newList[index] = new GameInfo2();
                    }
                    // The loop exits with index at the final slot, which is created and filled
                    // here; in the 5-slot example that is slot 4.
                    newList[index] = new GameInfo2();
                    input.readMessage(newList[index]);
                    this.list = newList;
                    break;
                }
                case 112:
                    this.isMedalReceive = input.readBool();
                    break;
                case 120:
                    this.isFriendApply = input.readBool();
                    break;
                // Tag 128 is field 16 as a varint; from field 16 upward the tag itself takes two
                // bytes.
                case 128:
                    this.isOpenMine = input.readBool();
                    break;
                case 136:
                    this.mineRatio = input.readInt32();
                    break;
                case 144:
                    this.mineNewsCount = input.readInt32();
                    break;
                default:
                    // Skips tags not listed above; a false result comes from an end-group tag and
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        UserInfo info = this.info;
        if (info != null) {
            codedOutputByteBufferNano.writeMessage(1, info);
        }
        int follow = this.follow;
        if (follow != 0) {
            codedOutputByteBufferNano.writeInt32(3, follow);
        }
        int fans = this.fans;
        if (fans != 0) {
            codedOutputByteBufferNano.writeInt32(4, fans);
        }
        long wealth = this.wealth;
        if (wealth != 0) {
            codedOutputByteBufferNano.writeInt64(5, wealth);
        }
        int missionCount = this.missionCount;
        if (missionCount != 0) {
            codedOutputByteBufferNano.writeInt32(8, missionCount);
        }
        int onlineNum = this.onlineNum;
        if (onlineNum != 0) {
            codedOutputByteBufferNano.writeInt32(9, onlineNum);
        }
        int dayFinishMission = this.dayFinishMission;
        if (dayFinishMission != 0) {
            codedOutputByteBufferNano.writeInt32(10, dayFinishMission);
        }
        int dayAllMission = this.dayAllMission;
        if (dayAllMission != 0) {
            codedOutputByteBufferNano.writeInt32(11, dayAllMission);
        }
        int status = this.status;
        if (status != 0) {
            codedOutputByteBufferNano.writeInt32(12, status);
        }
        GameInfo2[] list = this.list;
        // Writes one field-13 entry per non-null element, in array order, matching what
        // computeSerializedSize counted.
        if (list != null && list.length > 0) {
            int index = 0;
            while (true) {
                GameInfo2[] currentList = this.list;
                if (index >= currentList.length) {
                    break;
                }
                GameInfo2 gameInfo = currentList[index];
                if (gameInfo != null) {
                    codedOutputByteBufferNano.writeMessage(13, gameInfo);
                }
                index++;
            }
        }
        if (this.isMedalReceive) {
            codedOutputByteBufferNano.writeBool(14, true);
        }
        if (this.isFriendApply) {
            codedOutputByteBufferNano.writeBool(15, true);
        }
        if (this.isOpenMine) {
            codedOutputByteBufferNano.writeBool(16, true);
        }
        int mineRatio = this.mineRatio;
        if (mineRatio != 0) {
            codedOutputByteBufferNano.writeInt32(17, mineRatio);
        }
        int mineNewsCount = this.mineNewsCount;
        if (mineNewsCount != 0) {
            codedOutputByteBufferNano.writeInt32(18, mineNewsCount);
        }
        // Any output from the base class follows all of this message's own fields.
        super.writeTo(codedOutputByteBufferNano);
    }
}
