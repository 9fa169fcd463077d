/*
 * Carries a feedback submission of five strings and two 64-bit ids, encoded as fields 1 to 7 in
 * protocol buffer format. computeSerializedSize and writeTo test each field the same way, against
 * an empty string or 0L, so the predicted size matches the bytes written. mergeFrom maps tags back
 * onto the same fields, so changing a field number means changing it in all three methods.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FeedbackRequest extends MessageNano {
    public String url;

    public String text;

    public String clientInfo;

    public long playerId;

    public long appId;

    public String contactWay;

    public String version;

    public FeedbackRequest(){
        url = "";
        text = "";
        clientInfo = "";
        playerId = 0L;
        appId = 0L;
        contactWay = "";
        version = "";
        // -1 means the size cache is empty until computeSerializedSize runs.
        cachedSize = -1;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Empty strings are omitted; "abc" costs one tag byte, one length byte and three data
        // bytes, 5 in all. A null field would throw NullPointerException.
        if (!this.url.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.url);
        }

        if (!this.text.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.text);
        }

        if (!this.clientInfo.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.clientInfo);
        }

        // Ids are written as int64 varints: 300 takes one tag byte plus two value bytes, and a
        // negative id takes the full 10 value bytes.
        if (this.playerId != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.playerId);
        }

        if (this.appId != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.appId);
        }

        if (!this.contactWay.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.contactWay);
        }

        if (!this.version.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.version);
        }

        return computeSerializedSize;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // Tags 10, 18, 26, 50 and 58 are fields 1, 2, 3, 6 and 7 as length-delimited strings,
            // while 32 and 40 are fields 4 and 5 as varints. A field present twice keeps its last
            // value, and absent fields keep what the instance already held.
            int i = input.readTag();
            if (i == 0) {
                return this;
            }

            if (i == 10) {
                this.url = input.readString();
            } else if (i == 18) {
                this.text = input.readString();
            } else if (i == 26) {
                this.clientInfo = input.readString();
            } else if (i == 32) {
                this.playerId = input.readInt64();
            } else if (i == 40) {
                this.appId = input.readInt64();
            } else if (i == 50) {
                this.contactWay = input.readString();
            } else if (i == 58) {
                this.version = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, i)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.url.equals("")) {
            output.writeString(1, this.url);
        }

        if (!this.text.equals("")) {
            output.writeString(2, this.text);
        }

        if (!this.clientInfo.equals("")) {
            output.writeString(3, this.clientInfo);
        }

        if (this.playerId != 0L) {
            output.writeInt64(4, this.playerId);
        }

        if (this.appId != 0L) {
            output.writeInt64(5, this.appId);
        }

        if (!this.contactWay.equals("")) {
            output.writeString(6, this.contactWay);
        }

        if (!this.version.equals("")) {
            output.writeString(7, this.version);
        }

        super.writeTo(output);
    }
}
