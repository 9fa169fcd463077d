/*
 * Protobuf nano message for a battle outcome: a success flag, a text message, two nested messages,
 * two integer ranks and a 64-bit best pass time. writeTo emits fields 1 to 7 in that order and
 * skips any field left at its default (false, empty, null or zero). computeSerializedSize runs the
 * same tests, so the byte count it returns matches what writeTo writes. mergeFrom reads tags until
 * the input ends; scalar fields are overwritten, and nested messages are merged into any instance
 * already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BattleResponse extends MessageNano {
    public int activityRank = 0;
    /**
     * Null means the field is absent; mergeFrom creates the object on the first field-4 tag, and
     * later field-4 tags merge into that same object.
     */
    public BattleResult battleResult = null;
    public long bestPassTime = 0L;
    public boolean isSuccess = false;
    public MissionProgress missionResult = null;
    public String msg = "";
    public int totalRank = 0;

    public BattleResponse() {
        // -1 marks the serialized size as not yet computed, so MessageNano computes it on first
        // use.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean z = this.isSuccess;
        if (z) {
            output.writeBool(1, z);
        }
        // An empty string is the default and is never written, so a reader gets an empty msg
        // whether the sender set it to empty or left it alone.
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        MissionProgress missionProgress = this.missionResult;
        if (missionProgress != null) {
            output.writeMessage(3, missionProgress);
        }
        BattleResult battleResult = this.battleResult;
        if (battleResult != null) {
            output.writeMessage(4, battleResult);
        }
        int i = this.activityRank;
        if (i != 0) {
            output.writeInt32(5, i);
        }
        int i2 = this.totalRank;
        if (i2 != 0) {
            output.writeInt32(6, i2);
        }
        long j = this.bestPassTime;
        if (j != 0) {
            output.writeInt64(7, j);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Each test below mirrors one in writeTo; if only one side changes, the length prefix a
        // parent writes for this message stops matching the bytes actually written.
        int size = super.computeSerializedSize();
        boolean z = this.isSuccess;
        if (z) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, z);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        MissionProgress missionProgress = this.missionResult;
        if (missionProgress != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, missionProgress);
        }
        BattleResult battleResult = this.battleResult;
        if (battleResult != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, battleResult);
        }
        int i = this.activityRank;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, i);
        }
        int i2 = this.totalRank;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, i2);
        }
        long j = this.bestPassTime;
        if (j != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(7, j);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times eight plus the wire type: 8 is field 1 as a varint,
            // 18 is field 2 length-delimited, 26 and 34 are message fields 3 and 4, and 40, 48 and
            // 56 are varint fields 5 to 7; 0 means end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.isSuccess = input.readBool();
            } else if (tag == 18) {
                this.msg = input.readString();
            } else if (tag == 26) {
                // Reusing an existing instance makes a second field-3 entry merge into the first
                // instead of replacing it.
                if (this.missionResult == null) {
                    this.missionResult = new MissionProgress();
                }
                input.readMessage(this.missionResult);
            } else if (tag == 34) {
                if (this.battleResult == null) {
                    this.battleResult = new BattleResult();
                }
                input.readMessage(this.battleResult);
            } else if (tag == 40) {
                this.activityRank = input.readInt32();
            } else if (tag == 48) {
                this.totalRank = input.readInt32();
            } else if (tag == 56) {
                this.bestPassTime = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
