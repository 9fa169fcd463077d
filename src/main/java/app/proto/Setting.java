/*
 * Holds one user id and thirteen integer switches as a protobuf nano message with fields 1 to 14.
 * Every switch is parsed with the same check that keeps only 0, 1 or 2, while the user id at field
 * 8 is taken as read. computeSerializedSize and writeTo test the same fields for non-zero in the
 * same field order, so the reported size and the written bytes agree; changing a field number
 * means changing it in all three methods.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Setting extends MessageNano {

    /**
     * Fields 1 to 7, this one through youngModelEnable, are the switches encoded before userId;
     * each stays 0, which is never written, unless set or parsed.
     */
    public int notifyReplayEnable = 0;

    public int notifyLikeEnable = 0;

    public int notifyFollowedEnable = 0;

    public int notifyPrivateMsgEnable = 0;

    public int notifyOfficialEnable = 0;

    public int minimizeFloatingBallEnable = 0;

    public int youngModelEnable = 0;

    /**
     * The only 64-bit field and the only one parsed without a range check; it sits at field 8
     * between the two groups of switches.
     */
    public long userId = 0;

    /**
     * Fields 9 to 14, this one through notifyFloatingWindowEnable, follow userId with the same 0,
     * 1 or 2 parsing rule.
     */
    public int notifySystemEnable = 0;

    public int notifyMineFullEnable = 0;

    public int notifyMineBeStealEnable = 0;

    public int topPushGameEnable = 0;

    public int personalRecommendEnable = 0;

    public int notifyFloatingWindowEnable = 0;

    public Setting() {
        // Starting at -1 tells the base class that no size has been cached yet.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {

        int size = super.computeSerializedSize();

        // Each non-zero switch adds one tag byte and one value byte for 1 or 2; e.g. all thirteen
        // switches at 1 with userId 0 gives 13 * 2 = 26 bytes.
        if (this.notifyReplayEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(1,this.notifyReplayEnable);
        }

        if (this.notifyLikeEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.notifyLikeEnable);
        }

        if (this.notifyFollowedEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.notifyFollowedEnable);
        }

        if (this.notifyPrivateMsgEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.notifyPrivateMsgEnable);
        }

        if (this.notifyOfficialEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.notifyOfficialEnable);
        }

        if (this.minimizeFloatingBallEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.minimizeFloatingBallEnable);
        }

        if (this.youngModelEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.youngModelEnable);
        }

        // userId uses int64 varint sizing: e.g. 1,000,000 is below 2^21 and needs three value
        // bytes, so 4 bytes with the tag.
        if (this.userId != 0){
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.userId);
        }

        if (this.notifySystemEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.notifySystemEnable);
        }

        if (this.notifyMineFullEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.notifyMineFullEnable);
        }

        if (this.notifyMineBeStealEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.notifyMineBeStealEnable);
        }

        if (this.topPushGameEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.topPushGameEnable);
        }

        if (this.personalRecommendEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.personalRecommendEnable);
        }

        // A switch set directly to a value outside 0, 1 or 2 is still sized and written here,
        // since the range check exists only on the parsing side; a negative value costs ten value
        // bytes.
        if (this.notifyFloatingWindowEnable != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.notifyFloatingWindowEnable);
        }
        
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Each case label is the field number times eight with wire type 0 (varint): 8 for field 1
        // up to 112 for field 14, with 64 carrying field 8.
        while ((tag = input.readTag()) != 0){
            switch (tag){
                case 8 : {
                    // A value such as 3 or -1 is discarded by the break below, and
                    // notifyReplayEnable keeps whatever it held, including a value from an earlier
                    // field-1 entry in the same input.
                    int value = input.readInt32();
                    // values outside the enum are ignored
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    // When the same field appears twice, the last accepted value wins.
                    this.notifyReplayEnable = value;
                    break;
                }

                case 16 : {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.notifyLikeEnable = value;
                    break;
                }

                case 24: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.notifyFollowedEnable = value;
                    break;
                }

                case 32: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.notifyPrivateMsgEnable = value;
                    break;
                }

                case 40: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.notifyOfficialEnable = value;
                    break;
                }

                case 48: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.minimizeFloatingBallEnable = value;
                    break;
                }

                case 56: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.youngModelEnable = value;
                    break;
                }

                // Any 64-bit varint becomes userId, including 0, which simply matches the default.
                case 64: {
                    this.userId = input.readInt64();
                    break;
                }

                case 72: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.notifySystemEnable = value;
                    break;
                }

                case 80: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.notifyMineFullEnable = value;
                    break;
                }

                case 88: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.notifyMineBeStealEnable = value;
                    break;
                }

                case 96: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.topPushGameEnable = value;
                    break;
                }

                case 104: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.personalRecommendEnable = value;
                    break;
                }

                // The same 0, 1 or 2 check repeats for every switch; adding a new switch means a
                // new case with tag field * 8 plus matching lines in both computeSerializedSize
                // and writeTo.
                case 112: {
                    int value = input.readInt32();
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.notifyFloatingWindowEnable = value;
                    break;
                }

                default: {
                    // Unrecognized tags, for instance a switch sent as length-delimited (tag 10
                    // for field 1), are skipped and lost; a false return means an end-group tag
                    // and ends parsing early.
                    if (WireFormatNano.parseUnknownField(input, tag)){
                    }else {
                        return  this;
                    }
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes in field order 1 to 14, the same order computeSerializedSize adds them, though
        // readers accept any order.
        if (this.notifyReplayEnable != 0){
            output.writeInt32(1,this.notifyReplayEnable);
        }

        if (this.notifyLikeEnable != 0){
            output.writeInt32(2, this.notifyLikeEnable);
        }

        if (this.notifyFollowedEnable != 0){
            output.writeInt32(3, this.notifyFollowedEnable);
        }

        if (this.notifyPrivateMsgEnable != 0){
            output.writeInt32(4, this.notifyPrivateMsgEnable);
        }

        if (this.notifyOfficialEnable != 0){
            output.writeInt32(5, this.notifyOfficialEnable);
        }

        if (this.minimizeFloatingBallEnable != 0){
            output.writeInt32(6, this.minimizeFloatingBallEnable);
        }

        if (this.youngModelEnable != 0){
            output.writeInt32(7, this.youngModelEnable);
        }

        if (this.userId != 0){
            output.writeInt64(8, this.userId);
        }

        if (this.notifySystemEnable != 0){
            output.writeInt32(9, this.notifySystemEnable);
        }

        if (this.notifyMineFullEnable != 0){
            output.writeInt32(10, this.notifyMineFullEnable);
        }

        if (this.notifyMineBeStealEnable != 0){
            output.writeInt32(11, this.notifyMineBeStealEnable);
        }

        if (this.topPushGameEnable != 0){
            output.writeInt32(12, this.topPushGameEnable);
        }

        if (this.personalRecommendEnable != 0){
            output.writeInt32(13, this.personalRecommendEnable);
        }

        if (this.notifyFloatingWindowEnable != 0){
            output.writeInt32(14, this.notifyFloatingWindowEnable);
        }
        // Called last so any base-class output follows this message's own fields.
        super.writeTo(output);
    }
}
