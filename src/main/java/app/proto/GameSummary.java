/*
 * Summarises a game for listing as a protobuf nano message: a 64-bit id in field 1 and icon, name
 * and short description strings in fields 2–4. computeSerializedSize and writeTo both leave out a
 * zero id and empty strings. mergeFrom overwrites each field it finds, keeping the last value when
 * a field repeats.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameSummary extends MessageNano {
    public long gameId;
    public String gameIcon;
    public String gameName;
    public String simpleDesc;

    /**
     * Strings start as "" rather than null because the size and write paths call equals on them.
     */
    public GameSummary() {
        this.gameId = 0;
        this.gameIcon = "";
        this.gameName = "";
        this.simpleDesc = "";
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        if (!this.gameIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.gameIcon);
        }
        if (!this.gameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.gameName);
        }
        // For example, simpleDesc "fun" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in
        // total.
        if (!this.simpleDesc.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.simpleDesc);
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
                this.gameId = input.readInt64();
            } else if (tag == 18) {
                this.gameIcon = input.readString();
            } else if (tag == 26) {
                this.gameName = input.readString();
            } else if (tag == 34) {
                this.simpleDesc = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt64(1, this.gameId);
        }
        if (!this.gameIcon.equals("")) {
            output.writeString(2, this.gameIcon);
        }
        if (!this.gameName.equals("")) {
            output.writeString(3, this.gameName);
        }
        if (!this.simpleDesc.equals("")) {
            output.writeString(4, this.simpleDesc);
        }
        super.writeTo(output);
    }
}
