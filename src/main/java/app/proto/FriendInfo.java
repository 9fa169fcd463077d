/*
 * Describes one friend entry: a nested UserInfo, an online status limited to a fixed set of codes,
 * a nested GameInfo2, a room id and a game-online flag, with conversion to and from the protobuf
 * nano wire format. emptyArray supplies the shared zero-length array that OnlineFriendListResponse
 * starts its list with. Size, write and read paths all follow the same field numbering, 1 to 5.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FriendInfo extends MessageNano {
    /**
     * volatile makes the array assigned inside the lock visible to threads that read this field
     * without locking.
     */
    public static volatile FriendInfo[] _emptyArray;
    public app.proto.UserInfo userInfo = null;
    public int onlineStatus = 0;
    public app.proto.GameInfo2 gameInfo = null;
    public long roomeId = 0L;
    public boolean gameIsOnline = false;

    public FriendInfo() {
        cachedSize = -1;
    }

    /**
     * Creates the array at most once: the second null check inside the lock stops two threads that
     * both saw null from each allocating one. A zero-length array holds nothing to change, so one
     * instance can be handed to every caller.
     */
    public static FriendInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
        }
        if (this.onlineStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.onlineStatus);
        }
        if (this.gameInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.gameInfo);
        }
        if (this.roomeId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.roomeId);
        }
        // The flag is written only when true, so false and absent read back the same.
        if (this.gameIsOnline) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.gameIsOnline);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10 and 26 are fields 1 and 3 as nested messages, and 16, 32 and 40 are fields
            // 2, 4 and 5 as varints.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // The nested object is created the first time it is seen and reused afterward,
                    // so a repeated field 1 merges into the same UserInfo.
                    if (this.userInfo == null) {
                        this.userInfo = new app.proto.UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    break;
                }
                case 16: {
                    int value = input.readInt32();
                    // Values outside the known status set are ignored.
                    switch (value) {
                        case 0:
                        case 20:
                        case 80:
                        case 100:
                            this.onlineStatus = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 26: {
                    // Same reuse rule as userInfo, so repeated field 3 data merges into one
                    // GameInfo2.
                    if (this.gameInfo == null) {
                        this.gameInfo = new GameInfo2();
                    }
                    input.readMessage(this.gameInfo);
                    break;
                }
                case 32: {
                    this.roomeId = input.readInt64();
                    break;
                }
                case 40: {
                    this.gameIsOnline = input.readBool();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userInfo != null) {
            output.writeMessage(1, this.userInfo);
        }
        if (this.onlineStatus != 0) {
            output.writeInt32(2, this.onlineStatus);
        }
        if (this.gameInfo != null) {
            output.writeMessage(3, this.gameInfo);
        }
        if (this.roomeId != 0L) {
            output.writeInt64(4, this.roomeId);
        }
        if (this.gameIsOnline) {
            output.writeBool(5, this.gameIsOnline);
        }
        super.writeTo(output);
    }
}
