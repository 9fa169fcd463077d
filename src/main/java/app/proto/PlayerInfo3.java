/*
 * Describes a player as a protobuf-nano message: account id, name, avatar, a nested Gender, a
 * role, a medal icon and a nested UserInfo. computeSerializedSize and writeTo test the same
 * defaults (zero, empty string, null) field by field, so the size matches the bytes written.
 * mergeFrom walks the tags, merges nested messages into any instances already present, accepts
 * only roles 0 to 3 and skips fields it does not know.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerInfo3 extends MessageNano {
    public long accountId = 0L;
    public String playerName = "";
    public String playerAvatar = "";
    /**
     * Although declared as Gender, sex is encoded as a nested message, not as an enum number.
     */
    public Gender sex = null;
    public int role = 0;
    public String medalIcon = "";
    public UserInfo userInfo = null;

    public PlayerInfo3() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (accountId != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, accountId);
        }
        if (!playerName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, playerName);
        }
        if (!playerAvatar.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, playerAvatar);
        }
        if (sex != null) {
            // A message size counts the tag, the length prefix and the nested message's own
            // serialized size.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, sex);
        }
        if (role != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, role);
        }
        if (!medalIcon.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, medalIcon);
        }
        if (userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, userInfo);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tags are field*8+wire type: 8 and 40 are varint fields 1 and 5; 18, 26, 34, 50 and
            // 58 are length-delimited fields 2, 3, 4, 6 and 7.
            if (tag == 8) {
                accountId = input.readInt64();
            }
            else if (tag == 18) {
                playerName = input.readString();
            }
            else if (tag == 26) {
                playerAvatar = input.readString();
            }
            else if (tag == 34) {
                // A Gender is created only when absent, so repeated field 4 data merges into one
                // object.
                if (sex == null) {
                    sex = new Gender();
                }
                input.readMessage(sex);
            }
            else if (tag == 40) {
                final int int32 = input.readInt32();
                // Roles 0 to 3 are stored. Any other value leaves role unchanged, because control
                // falls out of the switch and the loop reads the next tag.
                switch (int32) {
                    case 0:
                    case 1:
                    case 2:
                    case 3: {
                        role = int32;
                        continue;
                    }
                }
            }
            else if (tag == 50) {
                medalIcon = input.readString();
            }
            else if (tag == 58) {
                // The same create-if-absent rule as for sex applies, so a second field 7 merges
                // into the first UserInfo.
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                input.readMessage(userInfo);
            }
            else {
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (accountId != 0L) {
            codedOutputByteBufferNano.writeInt64(1, accountId);
        }
        if (!playerName.equals("")) {
            codedOutputByteBufferNano.writeString(2, playerName);
        }
        if (!playerAvatar.equals("")) {
            codedOutputByteBufferNano.writeString(3, playerAvatar);
        }
        if (sex != null) {
            codedOutputByteBufferNano.writeMessage(4, sex);
        }
        if (role != 0) {
            codedOutputByteBufferNano.writeInt32(5, role);
        }
        if (!medalIcon.equals("")) {
            codedOutputByteBufferNano.writeString(6, medalIcon);
        }
        // Nested messages are written with a length prefix taken from the nested message's
        // serialized size.
        if (userInfo != null) {
            codedOutputByteBufferNano.writeMessage(7, userInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
