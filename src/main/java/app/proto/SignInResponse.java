/*
 * Bundles a nested RoomDetail3, two long counters and two strings as protobuf-nano fields 1 to 5.
 * mergeFrom reads them by tag and skips anything else. computeSerializedSize and writeTo list the
 * same five fields in the same order with the same default checks, so the size they compute covers
 * exactly the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SignInResponse extends MessageNano {
    public String bgImg;
    public long bonus;
    public long continuousDays;
    public RoomDetail3 fortune;
    public String qrcode;

    public SignInResponse() {
        this.fortune = null;
        this.bonus = 0;
        this.continuousDays = 0;
        this.qrcode = "";
        this.bgImg = "";
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        RoomDetail3 fortune = this.fortune;
        if (fortune != null) {
            // A set fortune costs its one-byte tag, a varint length and its own serialized size; a
            // null one adds nothing.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, fortune);
        }
        long bonus = this.bonus;
        // Negative bonus or continuousDays values are still written, as ten-byte varints, since
        // only zero is skipped.
        if (bonus != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, bonus);
        }
        long continuousDays = this.continuousDays;
        if (continuousDays != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, continuousDays);
        }
        if (!this.qrcode.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.qrcode);
        }
        return !this.bgImg.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(5, this.bgImg) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited. A second fortune entry merges into the object
            // created by the first, since the instance is reused when it is non-null.
            if (tag == 10) {
                if (this.fortune == null) {
                    this.fortune = new RoomDetail3();
                }
                input.readMessage(this.fortune);
            } else if (tag == 16) {
                // Tags 16 and 24 are fields 2 and 3 as varints; 34 and 42 are fields 4 and 5 as
                // length-delimited strings.
                this.bonus = input.readInt64();
            } else if (tag == 24) {
                this.continuousDays = input.readInt64();
            } else if (tag == 34) {
                this.qrcode = input.readString();
            } else if (tag == 42) {
                this.bgImg = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        RoomDetail3 fortune = this.fortune;
        if (fortune != null) {
            output.writeMessage(1, fortune);
        }
        long bonus = this.bonus;
        if (bonus != 0) {
            output.writeInt64(2, bonus);
        }
        long continuousDays = this.continuousDays;
        if (continuousDays != 0) {
            output.writeInt64(3, continuousDays);
        }
        if (!this.qrcode.equals("")) {
            output.writeString(4, this.qrcode);
        }
        if (!this.bgImg.equals("")) {
            output.writeString(5, this.bgImg);
        }
        super.writeTo(output);
    }
}
