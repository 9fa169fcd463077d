/*
 * Holds a set of boolean display flags plus one int64 id as protobuf varint fields numbered 1 to
 * 28, with no field 19. Only true flags and a non-zero id are counted and written, so a newly
 * constructed instance serializes to zero bytes. computeSerializedSize, mergeFrom and writeTo each
 * walk the fields in the same ascending number order. The size count and writeTo must agree field
 * for field, or the length prefix written for this message inside a parent would not match its
 * bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ViewHideSettings extends MessageNano {
    /**
     * Every flag defaults to false, which is also the wire default. False is therefore never sent,
     * and a reader cannot tell an explicit false from an absent field.
     */
    public boolean isHideGameStart = false;
    public boolean isHideGameLobby = false;
    public boolean isHideGameMission = false;
    public boolean isHideGameHistory = false;
    public boolean isHideGameUpload = false;
    public boolean isHideGameDetail = false;
    public boolean isHideGameComment = false;
    public boolean isHideFriendJoin = false;
    public boolean isShowAuditProtocol = false;
    public boolean isShowAuditBanner = false;
    /**
     * This is the only field that is not a boolean. It is stored as field 11 with int64 varint
     * encoding, and zero means absent.
     */
    public long viewHideInfoId = 0;
    public boolean isHideRanking = false;
    public boolean isHideMedal = false;
    public boolean isHideLevelDesc = false;
    public boolean isHideWithdrawGuide = false;
    public boolean isHideDisclaimer = false;
    public boolean isHideChildrenPrivacyPolicy = false;
    public boolean isHideTapGameStart = false;
    public boolean isHideVipCharge = false;
    public boolean isHideChatEmoticon = false;
    public boolean isHideCircleMsg = false;
    public boolean isHideMeWithdraw = false;
    public boolean isHideNotifyCenter = false;
    public boolean isHideMine = false;
    public boolean isEnableHelpFeedback = false;
    public boolean isEnableGameModule = false;
    public boolean isEnableAuditedMe = false;

    public ViewHideSettings() {
        // Starts with the size marked as not yet computed, so it is measured on first request and
        // then cached.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For field numbers 1 to 15, each true flag costs a one-byte tag plus a one-byte value.
        // Three true flags among them add 6 bytes.
        if (this.isHideGameStart) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isHideGameStart);
        }
        if (this.isHideGameLobby) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isHideGameLobby);
        }
        if (this.isHideGameMission) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isHideGameMission);
        }
        if (this.isHideGameHistory) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isHideGameHistory);
        }
        if (this.isHideGameUpload) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.isHideGameUpload);
        }
        if (this.isHideGameDetail) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isHideGameDetail);
        }
        if (this.isHideGameComment) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.isHideGameComment);
        }
        if (this.isHideFriendJoin) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.isHideFriendJoin);
        }
        if (this.isShowAuditProtocol) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.isShowAuditProtocol);
        }
        if (this.isShowAuditBanner) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.isShowAuditBanner);
        }
        if (this.viewHideInfoId != 0) {
            // A negative id takes a ten-byte varint plus one tag byte. An id of 1000 takes 1 + 2 =
            // 3 bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.viewHideInfoId);
        }
        if (this.isHideRanking) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.isHideRanking);
        }
        if (this.isHideMedal) {
            size += CodedOutputByteBufferNano.computeBoolSize(13, this.isHideMedal);
        }
        if (this.isHideLevelDesc) {
            size += CodedOutputByteBufferNano.computeBoolSize(14, this.isHideLevelDesc);
        }
        if (this.isHideWithdrawGuide) {
            size += CodedOutputByteBufferNano.computeBoolSize(15, this.isHideWithdrawGuide);
        }
        if (this.isHideDisclaimer) {
            // From field 16 on, the tag value (16 << 3 = 128) no longer fits in seven bits. Each
            // true flag from here costs two tag bytes plus one value byte, 3 bytes in all.
            size += CodedOutputByteBufferNano.computeBoolSize(16, this.isHideDisclaimer);
        }
        if (this.isHideChildrenPrivacyPolicy) {
            size += CodedOutputByteBufferNano.computeBoolSize(17, this.isHideChildrenPrivacyPolicy);
        }
        if (this.isHideTapGameStart) {
            size += CodedOutputByteBufferNano.computeBoolSize(18, this.isHideTapGameStart);
        }
        if (this.isHideVipCharge) {
            // Field numbers jump from 18 to 20, and no field 19 is counted, read or written.
            size += CodedOutputByteBufferNano.computeBoolSize(20, this.isHideVipCharge);
        }
        if (this.isHideChatEmoticon) {
            size += CodedOutputByteBufferNano.computeBoolSize(21, this.isHideChatEmoticon);
        }
        if (this.isHideCircleMsg) {
            size += CodedOutputByteBufferNano.computeBoolSize(22, this.isHideCircleMsg);
        }
        if (this.isHideMeWithdraw) {
            size += CodedOutputByteBufferNano.computeBoolSize(23, this.isHideMeWithdraw);
        }
        if (this.isHideNotifyCenter) {
            size += CodedOutputByteBufferNano.computeBoolSize(24, this.isHideNotifyCenter);
        }
        if (this.isHideMine) {
            size += CodedOutputByteBufferNano.computeBoolSize(25, this.isHideMine);
        }
        if (this.isEnableHelpFeedback) {
            size += CodedOutputByteBufferNano.computeBoolSize(26, this.isEnableHelpFeedback);
        }
        if (this.isEnableGameModule) {
            size += CodedOutputByteBufferNano.computeBoolSize(27, this.isEnableGameModule);
        }
        if (this.isEnableAuditedMe) {
            // The last field returns directly instead of adding to size, which gives the same
            // total.
            return size + CodedOutputByteBufferNano.computeBoolSize(28, this.isEnableAuditedMe);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // The loop leaves only through the return below, so it consumes tags until the input ends
        // or an end-group tag stops the skip.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Each case tag is the field number times 8 with varint wire type 0. For example,
                // field 1 gives 8 and field 28 gives 224.
                case 8:
                    this.isHideGameStart = input.readBool();
                    continue;
                case 16:
                    this.isHideGameLobby = input.readBool();
                    continue;
                case 24:
                    this.isHideGameMission = input.readBool();
                    continue;
                case 32:
                    this.isHideGameHistory = input.readBool();
                    continue;
                case 40:
                    this.isHideGameUpload = input.readBool();
                    continue;
                case 48:
                    this.isHideGameDetail = input.readBool();
                    continue;
                case 56:
                    this.isHideGameComment = input.readBool();
                    continue;
                case 64:
                    this.isHideFriendJoin = input.readBool();
                    continue;
                case 72:
                    this.isShowAuditProtocol = input.readBool();
                    continue;
                case 80:
                    this.isShowAuditBanner = input.readBool();
                    continue;
                // Tag 88 is field 11, the one field read as int64 instead of bool.
                case 88:
                    this.viewHideInfoId = input.readInt64();
                    continue;
                case 96:
                    this.isHideRanking = input.readBool();
                    continue;
                case 104:
                    this.isHideMedal = input.readBool();
                    continue;
                case 112:
                    this.isHideLevelDesc = input.readBool();
                    continue;
                case 120:
                    this.isHideWithdrawGuide = input.readBool();
                    continue;
                // Tags of 128 and above arrive as two-byte varints, but readTag returns them as
                // plain ints, so they compare directly here.
                case 128:
                    this.isHideDisclaimer = input.readBool();
                    continue;
                case 136:
                    this.isHideChildrenPrivacyPolicy = input.readBool();
                    continue;
                case 144:
                    this.isHideTapGameStart = input.readBool();
                    continue;
                // Tag 152, which would be field 19, has no case. It falls to default and is
                // skipped like any other unknown field.
                case 160:
                    this.isHideVipCharge = input.readBool();
                    continue;
                case 168:
                    this.isHideChatEmoticon = input.readBool();
                    continue;
                case 176:
                    this.isHideCircleMsg = input.readBool();
                    continue;
                case 184:
                    this.isHideMeWithdraw = input.readBool();
                    continue;
                case 192:
                    this.isHideNotifyCenter = input.readBool();
                    continue;
                case 200:
                    this.isHideMine = input.readBool();
                    continue;
                case 208:
                    this.isEnableHelpFeedback = input.readBool();
                    continue;
                case 216:
                    this.isEnableGameModule = input.readBool();
                    continue;
                case 224:
                    // A flag that appears more than once keeps its last value, and readBool treats
                    // any non-zero varint as true.
                    this.isEnableAuditedMe = input.readBool();
                    continue;
                default:
                    // parseUnknownField skips the field. It returns false only for an end-group
                    // tag, which ends this message just as tag 0 does.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending number order, matching the order used when the size was
        // computed. A false flag writes nothing.
        if (this.isHideGameStart) {
            output.writeBool(1, this.isHideGameStart);
        }
        if (this.isHideGameLobby) {
            output.writeBool(2, this.isHideGameLobby);
        }
        if (this.isHideGameMission) {
            output.writeBool(3, this.isHideGameMission);
        }
        if (this.isHideGameHistory) {
            output.writeBool(4, this.isHideGameHistory);
        }
        if (this.isHideGameUpload) {
            output.writeBool(5, this.isHideGameUpload);
        }
        if (this.isHideGameDetail) {
            output.writeBool(6, this.isHideGameDetail);
        }
        if (this.isHideGameComment) {
            output.writeBool(7, this.isHideGameComment);
        }
        if (this.isHideFriendJoin) {
            output.writeBool(8, this.isHideFriendJoin);
        }
        if (this.isShowAuditProtocol) {
            output.writeBool(9, this.isShowAuditProtocol);
        }
        if (this.isShowAuditBanner) {
            output.writeBool(10, this.isShowAuditBanner);
        }
        if (this.viewHideInfoId != 0) {
            output.writeInt64(11, this.viewHideInfoId);
        }
        if (this.isHideRanking) {
            output.writeBool(12, this.isHideRanking);
        }
        if (this.isHideMedal) {
            output.writeBool(13, this.isHideMedal);
        }
        if (this.isHideLevelDesc) {
            output.writeBool(14, this.isHideLevelDesc);
        }
        if (this.isHideWithdrawGuide) {
            output.writeBool(15, this.isHideWithdrawGuide);
        }
        if (this.isHideDisclaimer) {
            output.writeBool(16, this.isHideDisclaimer);
        }
        if (this.isHideChildrenPrivacyPolicy) {
            output.writeBool(17, this.isHideChildrenPrivacyPolicy);
        }
        if (this.isHideTapGameStart) {
            output.writeBool(18, this.isHideTapGameStart);
        }
        if (this.isHideVipCharge) {
            output.writeBool(20, this.isHideVipCharge);
        }
        if (this.isHideChatEmoticon) {
            output.writeBool(21, this.isHideChatEmoticon);
        }
        if (this.isHideCircleMsg) {
            output.writeBool(22, this.isHideCircleMsg);
        }
        if (this.isHideMeWithdraw) {
            output.writeBool(23, this.isHideMeWithdraw);
        }
        if (this.isHideNotifyCenter) {
            output.writeBool(24, this.isHideNotifyCenter);
        }
        if (this.isHideMine) {
            output.writeBool(25, this.isHideMine);
        }
        if (this.isEnableHelpFeedback) {
            output.writeBool(26, this.isEnableHelpFeedback);
        }
        if (this.isEnableGameModule) {
            output.writeBool(27, this.isEnableGameModule);
        }
        if (this.isEnableAuditedMe) {
            output.writeBool(28, this.isEnableAuditedMe);
        }
        // The base class writes after the declared fields. computeSerializedSize also starts from
        // the base size, so its output is already included in the count.
        super.writeTo(output);
    }
}
