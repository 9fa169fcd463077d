/*
 * Protocol-buffer message with an id, a name, a button type and a code string at fields 1 to 4.
 * computeSerializedSize and writeTo apply identical non-default checks, so the computed size
 * equals the bytes written. mergeFrom overwrites each field it meets until end of input. btnType
 * is stored as read with no check on its value, and unknown tags are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ComboInfo extends MessageNano {
    public static volatile ComboInfo[] _emptyArray;
    public int btnType;
    public long comboId;
    public String comboName;
    public String comboCode;

    public ComboInfo() {
        this.comboId = 0;
        // Strings start empty rather than null, which the equals checks below depend on.
        this.comboName = "";
        this.btnType = 0;
        this.comboCode = "";
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative comboId takes 10 bytes as an int64 varint, so with the tag its entry adds 11.
        if (this.comboId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.comboId);
        }

        if (!this.comboName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.comboName);
        }

        if (this.btnType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.btnType);
        }

        if (!this.comboCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.comboCode);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
                // Tag 0 signals end of input and ends the loop.
                case 0: {
                    break;
                }
                case 8: {
                    this.comboId = input.readInt64();
                    continue;
                }
                case 18: {
                    this.comboName = input.readString();
                    continue;
                }
                case 24: {
                    // Tag 24 is field 3 as a varint.
                    this.btnType = input.readInt32();
                    continue;
                }
                case 34: {
                    this.comboCode = input.readString();
                    continue;
                }
                default: {
                    // A false result ends parsing with the fields read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }

                    break;
                }
            }

            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.comboId != 0) {
            output.writeInt64(1, this.comboId);
        }

        if (!this.comboName.equals("")) {
            output.writeString(2, this.comboName);
        }

        if (this.btnType != 0) {
            output.writeInt32(3, this.btnType);
        }

        if (!this.comboCode.equals("")) {
            output.writeString(4, this.comboCode);
        }

        super.writeTo(output);
    }
}
