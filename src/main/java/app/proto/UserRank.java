/*
 * Pairs an optional nested UserInfo message with two 32-bit integers as protobuf nano fields 1 to
 * 3. The nested message is written only when it is non-null and the integers only when they are
 * non-zero. computeSerializedSize mirrors these checks, so its total matches writeTo. mergeFrom
 * creates the nested message the first time it appears and merges into it on later occurrences.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserRank extends MessageNano {
    public static volatile UserRank[] emptyArray;
    public UserInfo user = null;
    public int value = 0;
    public int rank = 0;

    public UserRank() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UserInfo userInfo = this.user;
        if (userInfo != null) {
            // The nested size includes its tag and a varint length prefix ahead of UserInfo's own
            // bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
        }
        int value = this.value;
        if (value != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, value);
        }
        int rank = this.rank;
        return rank != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, rank) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // If field 1 appears more than once, later occurrences are merged into the same
                // UserInfo rather than replacing it, which is the standard protobuf rule for
                // message fields.
                if (this.user == null) {
                    this.user = new UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.user);
            } else if (readTag == 16) {
                // Tag 16 is field 2 and tag 24 is field 3, both varints; a repeated tag overwrites
                // the earlier value.
                this.value = codedInputByteBufferNano.readInt32();
            } else if (readTag == 24) {
                this.rank = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        UserInfo userInfo = this.user;
        if (userInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, userInfo);
        }
        int value = this.value;
        if (value != 0) {
            codedOutputByteBufferNano.writeInt32(2, value);
        }
        int rank = this.rank;
        if (rank != 0) {
            codedOutputByteBufferNano.writeInt32(3, rank);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
