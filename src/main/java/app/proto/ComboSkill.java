/*
 * Holds a combo skill record as a protobuf message of seven scalar fields: an int64 id, four
 * strings and two int32 values. Each field is written only when it differs from its default of 0
 * or the empty string, and computeSerializedSize mirrors writeTo field by field so the cached size
 * matches the encoded bytes. mergeFrom accepts only 0, 1 or 2 for mediaType and drops any other
 * value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ComboSkill extends MessageNano {
    /**
     * Volatile, so an array that one thread assigns to it is visible to other threads without
     * further locking.
     */
    public static volatile ComboSkill[] _emptyArray;
    public int btnType = 0;
    public String comboCode = "";
    public String comboDesc = "";
    public long comboId = 0;
    public String comboName = "";
    public String media = "";
    public int mediaType = 0;

    /**
     * A cachedSize of -1 marks the size as not yet computed, so a cached-size lookup computes it
     * before use.
     */
    public ComboSkill() {
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.comboId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.comboId);
        }
        if (!this.comboName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.comboName);
        }
        if (this.mediaType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType);
        }
        if (!this.media.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.media);
        }
        if (!this.comboCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.comboCode);
        }
        // A negative btnType costs ten bytes plus the tag, because int32 varints are sign-extended
        // to 64 bits.
        if (this.btnType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.btnType);
        }
        if (!this.comboDesc.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(7, this.comboDesc);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.comboId = input.readInt64();
            } else if (tag == 18) {
                this.comboName = input.readString();
            } else if (tag == 24) {
                // Values outside 0 to 2 fall through the switch without effect. The varint is
                // consumed, but mediaType keeps its previous value; for example, reading 5 leaves
                // a fresh object's mediaType at 0.
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                        this.mediaType = value;
                        break;
                }
            } else if (tag == 34) {
                this.media = input.readString();
            } else if (tag == 42) {
                this.comboCode = input.readString();
            } else if (tag == 48) {
                this.btnType = input.readInt32();
            } else if (tag != 58) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.comboDesc = input.readString();
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.comboId != 0) {
            output.writeInt64(1, this.comboId);
        }
        if (!this.comboName.equals("")) {
            output.writeString(2, this.comboName);
        }
        if (this.mediaType != 0) {
            output.writeInt32(3, this.mediaType);
        }
        if (!this.media.equals("")) {
            output.writeString(4, this.media);
        }
        if (!this.comboCode.equals("")) {
            output.writeString(5, this.comboCode);
        }
        if (this.btnType != 0) {
            output.writeInt32(6, this.btnType);
        }
        if (!this.comboDesc.equals("")) {
            output.writeString(7, this.comboDesc);
        }
        super.writeTo(output);
    }
}
