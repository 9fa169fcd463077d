/*
 * Carries one seat change in a room as a protobuf message: the event kind, seat position, account,
 * the player's name and avatar, a restart flag and an optional nested UserInfo. writeTo emits the
 * set fields in number order, and computeSerializedSize must test the same conditions so that the
 * two agree. mergeFrom reads fields until end of input. The nested message is created on demand
 * and filled through its own mergeFrom.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Push 100021: a player took (event 1 master, 2 player) or left (event 3) a seat.
 */
public final class SeatUpdateEvent extends MessageNano {
    public int event;
    public int position;
    public long accountId;
    public String playerName;
    public String playerAvatar;
    public boolean isRestart;
    public UserInfo userInfo;

    public SeatUpdateEvent() {
        event = 0;
        position = 0;
        accountId = 0L;
        playerName = "";
        playerAvatar = "";
        isRestart = false;
        // A null userInfo means absent, and both writeTo and computeSerializedSize skip it.
        userInfo = null;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (event != 0) {
            output.writeInt32(1, event);
        }
        if (position != 0) {
            output.writeInt32(2, position);
        }
        if (accountId != 0) {
            output.writeInt64(3, accountId);
        }
        if (!playerName.equals("")) {
            output.writeString(4, playerName);
        }
        if (!playerAvatar.equals("")) {
            output.writeString(5, playerAvatar);
        }
        // Only true is written, so false and absent look the same to a reader.
        if (isRestart) {
            output.writeBool(6, isRestart);
        }
        // writeMessage writes a length prefix taken from the nested message's size, then the
        // nested bytes.
        if (userInfo != null) {
            output.writeMessage(7, userInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (event != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, event);
        }
        if (position != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, position);
        }
        if (accountId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, accountId);
        }
        if (!playerName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, playerName);
        }
        if (!playerAvatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, playerAvatar);
        }
        if (isRestart) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, isRestart);
        }
        if (userInfo != null) {
            // computeMessageSize counts the tag, the length varint and the nested message's
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(7, userInfo);
        }
        return size;
    }

    @Override
    public SeatUpdateEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    event = input.readInt32();
                    break;
                case 16:
                    position = input.readInt32();
                    break;
                case 24:
                    accountId = input.readInt64();
                    break;
                case 34:
                    playerName = input.readString();
                    break;
                case 42:
                    playerAvatar = input.readString();
                    break;
                // Tag 48 is field 6 as a varint, and 58 is field 7 length-delimited.
                case 48:
                    isRestart = input.readBool();
                    break;
                case 58:
                    // An existing instance is reused, so a second field-7 entry merges into the
                    // first instead of replacing it.
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    input.readMessage(userInfo);
                    break;
            }
        }
    }
}
