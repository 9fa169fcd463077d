/*
 * Invite message carrying a UserInfo, a room id, a GameInfo2, two room counts, a timestamp, a
 * string-to-string map and an enable flag, as protobuf fields 1 to 8. mergeFrom fetches one map
 * factory before its loop and uses it for every map entry in the stream. Nested messages are
 * created the first time they appear and merged into on later occurrences. computeSerializedSize
 * and writeTo check the same conditions in the same field order, so the reported size equals the
 * bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public final class InviteMessage extends MessageNano {

    public UserInfo userInfo = null;
    public long roomId = 0;
    public GameInfo2 gameInfo = null;
    public long roomUserMax = 0;
    public long roomUserCurrent = 0;
    public long timeStamp = 0;
    /**
     * Null until an entry is read. A null map is left off the wire, and an empty non-null map
     * writes no entries either.
     */
    public Map<String, String> extends_ = null;
    public boolean enable = false;

    public InviteMessage() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            // Zero is skipped. A negative roomId would cost 11 bytes, because a negative varint
            // takes ten bytes plus the tag byte.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, roomId);
        }
        GameInfo2 gameInfo2 = this.gameInfo;
        if (gameInfo2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, gameInfo2);
        }
        long roomUserMax = this.roomUserMax;
        if (roomUserMax != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, roomUserMax);
        }
        long roomUserCurrent = this.roomUserCurrent;
        if (roomUserCurrent != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, roomUserCurrent);
        }
        long timeStamp = this.timeStamp;
        if (timeStamp != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(6, timeStamp);
        }
        Map<String, String> map = this.extends_;
        if (map != null) {
            // Each map entry is written as its own field-7 record. The two 9s give the key and
            // value types, matching the String keys and values.
            computeSerializedSize += InternalNano.computeMapFieldSize(map, 7, 9, 9);
        }
        boolean enable = this.enable;
        return enable ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(8, enable) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Fetched once, before the loop, so every entry in this call uses the same factory when
        // the map first has to be created.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // An existing userInfo is reused, so a second field-1 occurrence merges into it
                // rather than replacing it.
                if (this.userInfo == null) {
                    this.userInfo = new UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
            } else if (readTag == 16) {
                this.roomId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 26) {
                if (this.gameInfo == null) {
                    this.gameInfo = new GameInfo2();
                }
                codedInputByteBufferNano.readMessage(this.gameInfo);
            } else if (readTag == 32) {
                this.roomUserMax = codedInputByteBufferNano.readInt64();
            } else if (readTag == 40) {
                this.roomUserCurrent = codedInputByteBufferNano.readInt64();
            } else if (readTag == 48) {
                this.timeStamp = codedInputByteBufferNano.readInt64();
            } else if (readTag == 58) {
                // Tag 58 is field 7, length-delimited, and carries one key/value entry whose inner
                // tags are 10 and 18. The returned map is stored back because it may have just
                // been created. A repeated key overwrites the earlier value.
                this.extends_ = InternalNano.mergeMapEntry(codedInputByteBufferNano, this.extends_, mapFactory, 9, 9, null, 10, 18);
            } else if (readTag == 64) {
                // Tag 64 is field 8 as a varint.
                this.enable = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, userInfo);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            codedOutputByteBufferNano.writeInt64(2, roomId);
        }
        GameInfo2 gameInfo2 = this.gameInfo;
        if (gameInfo2 != null) {
            codedOutputByteBufferNano.writeMessage(3, gameInfo2);
        }
        long roomUserMax = this.roomUserMax;
        if (roomUserMax != 0) {
            codedOutputByteBufferNano.writeInt64(4, roomUserMax);
        }
        long roomUserCurrent = this.roomUserCurrent;
        if (roomUserCurrent != 0) {
            codedOutputByteBufferNano.writeInt64(5, roomUserCurrent);
        }
        long timeStamp = this.timeStamp;
        if (timeStamp != 0) {
            codedOutputByteBufferNano.writeInt64(6, timeStamp);
        }
        Map<String, String> map = this.extends_;
        if (map != null) {
            InternalNano.serializeMapField(codedOutputByteBufferNano, map, 7, 9, 9);
        }
        boolean enable = this.enable;
        if (enable) {
            codedOutputByteBufferNano.writeBool(8, enable);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
