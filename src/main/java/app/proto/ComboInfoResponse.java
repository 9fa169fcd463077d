/*
 * Response message of four booleans, one nested KeyBinding and one int32, sent as protobuf fields
 * 1 to 6. computeSerializedSize and writeTo must test the same conditions in the same order,
 * because the size is used as the length prefix when this message is nested. False booleans, a
 * zero comboType and a null btnDetail are left off the wire. mergeFrom restricts comboType to 0, 1
 * or 2 and builds btnDetail only when its field arrives.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ComboInfoResponse extends MessageNano {

    public boolean hasStrategy = false;
    public boolean isFav = false;
    /**
     * Null means the field is absent. mergeFrom creates the object the first time field 3 is seen.
     */
    public KeyBinding btnDetail = null;
    public boolean isOpenCombo = false;
    public int comboType = 0;
    public boolean missionSelect = false;

    public ComboInfoResponse() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        boolean hasStrategy = this.hasStrategy;
        if (hasStrategy) {
            // A true bool costs 2 bytes, one tag byte and one varint byte.
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, hasStrategy);
        }
        boolean isFav = this.isFav;
        if (isFav) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(2, isFav);
        }
        KeyBinding keyBinding = this.btnDetail;
        if (keyBinding != null) {
            // Message size covers the tag, a length varint and the nested message's own serialized
            // size, so a 5-byte KeyBinding adds 7 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, keyBinding);
        }
        boolean isOpenCombo = this.isOpenCombo;
        if (isOpenCombo) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, isOpenCombo);
        }
        int comboType = this.comboType;
        if (comboType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, comboType);
        }
        boolean missionSelect = this.missionSelect;
        return missionSelect ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(6, missionSelect) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.hasStrategy = codedInputByteBufferNano.readBool();
            } else if (readTag == 16) {
                this.isFav = codedInputByteBufferNano.readBool();
            } else if (readTag == 26) {
                // An existing btnDetail is reused, so a second field-3 occurrence merges into the
                // same object instead of replacing it.
                if (this.btnDetail == null) {
                    this.btnDetail = new KeyBinding();
                }
                codedInputByteBufferNano.readMessage(this.btnDetail);
            } else if (readTag == 32) {
                this.isOpenCombo = codedInputByteBufferNano.readBool();
            } else if (readTag == 40) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Other comboType values are ignored, and the previous value is kept.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2) {
                    this.comboType = readInt32;
                }
            } else if (readTag == 48) {
                this.missionSelect = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        boolean hasStrategy = this.hasStrategy;
        if (hasStrategy) {
            codedOutputByteBufferNano.writeBool(1, hasStrategy);
        }
        boolean isFav = this.isFav;
        if (isFav) {
            codedOutputByteBufferNano.writeBool(2, isFav);
        }
        KeyBinding keyBinding = this.btnDetail;
        if (keyBinding != null) {
            codedOutputByteBufferNano.writeMessage(3, keyBinding);
        }
        boolean isOpenCombo = this.isOpenCombo;
        if (isOpenCombo) {
            codedOutputByteBufferNano.writeBool(4, isOpenCombo);
        }
        int comboType = this.comboType;
        if (comboType != 0) {
            codedOutputByteBufferNano.writeInt32(5, comboType);
        }
        boolean missionSelect = this.missionSelect;
        if (missionSelect) {
            codedOutputByteBufferNano.writeBool(6, missionSelect);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
