/*
 * Pairs a nested UserInfo with follow, fans and level counts and two enum-like codes, as
 * protobuf-nano fields 1, 3, 4, 6, 7 and 8. mergeFrom keeps followType only from -1 to 4 and
 * friendType only from 0 to 4, dropping other values. computeSerializedSize and writeTo emit each
 * non-default field in the same order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserRelation extends MessageNano {
    public int fans;
    public int follow;
    public int followType;
    public int friendType;
    public UserInfo info;
    public int level;

    public UserRelation() {
        this.info = null;
        this.follow = 0;
        this.fans = 0;
        this.level = 0;
        this.followType = 0;
        this.friendType = 0;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UserInfo info = this.info;
        // None of the three methods handles fields 2 or 5, so their tags are skipped on read and
        // never written.
        if (info != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, info);
        }
        int follow = this.follow;
        if (follow != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, follow);
        }
        int fans = this.fans;
        if (fans != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, fans);
        }
        int level = this.level;
        if (level != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, level);
        }
        int followType = this.followType;
        if (followType != 0) {
            // A followType of -1 is non-zero, so it is written. As a negative int32 it is
            // sign-extended to a ten-byte varint, so with its tag the entry costs 11 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, followType);
        }
        int friendType = this.friendType;
        return friendType != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(8, friendType) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A repeated field-1 entry merges into the existing info object rather than replacing
            // it.
            if (tag == 10) {
                if (this.info == null) {
                    this.info = new UserInfo();
                }
                input.readMessage(this.info);
            } else if (tag == 24) {
                this.follow = input.readInt32();
            } else if (tag == 32) {
                this.fans = input.readInt32();
            } else if (tag == 48) {
                this.level = input.readInt32();
            } else if (tag == 56) {
                int value = input.readInt32();
                // For followType, -1 through 4 are kept; a value such as 5 is consumed and
                // ignored, and the earlier followType stays.
                if (value == -1 || value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                    this.followType = value;
                }
            } else if (tag != 64) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                int value2 = input.readInt32();
                // friendType allows 0 through 4 but not -1, unlike followType.
                if (value2 == 0 || value2 == 1 || value2 == 2 || value2 == 3 || value2 == 4) {
                    this.friendType = value2;
                }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UserInfo info = this.info;
        if (info != null) {
            output.writeMessage(1, info);
        }
        int follow = this.follow;
        if (follow != 0) {
            output.writeInt32(3, follow);
        }
        int fans = this.fans;
        if (fans != 0) {
            output.writeInt32(4, fans);
        }
        int level = this.level;
        if (level != 0) {
            output.writeInt32(6, level);
        }
        int followType = this.followType;
        if (followType != 0) {
            output.writeInt32(7, followType);
        }
        int friendType = this.friendType;
        if (friendType != 0) {
            output.writeInt32(8, friendType);
        }
        super.writeTo(output);
    }
}
