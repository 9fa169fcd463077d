/*
 * Holds a player's 64-bit account id (varint field 1) and name (string field 2) and converts them
 * to and from the protobuf wire format. computeSerializedSize and writeTo skip a zero id and an
 * empty name in the same way. mergeFrom sets only the fields present in the input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerInfo2 extends MessageNano {
    public long accountId;
    public String playerName;

    public PlayerInfo2() {
        accountId = 0;
        playerName = "";
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (accountId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, accountId);
        }
        // playerName must be non-null, since equals is called on it here and in writeTo. A name of
        // "Bo" costs 1 tag byte, 1 length byte and 2 bytes of text.
        if (!playerName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, playerName);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            if (tag == 8) {
                accountId = input.readInt64();
            } else if (tag == 18) {
                playerName = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (accountId != 0) {
            output.writeInt64(1, accountId);
        }
        if (!playerName.equals("")) {
            output.writeString(2, playerName);
        }
        super.writeTo(output);
    }
}
