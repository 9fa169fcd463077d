/*
 * Records a user–game pair with a small type code as a protobuf nano message: user id and game id
 * as 64-bit fields 1 and 2, and type as field 3. computeSerializedSize and writeTo skip zero
 * values. mergeFrom takes the ids as read but stores only known type codes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserGameRecord extends MessageNano {
    public long gameId;
    public int type;
    public long userId;

    public UserGameRecord() {
        this.userId = 0;
        this.gameId = 0;
        this.type = 0;
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        // Fields are counted in the same order writeTo emits them: userId, gameId, type.
        if (this.type != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.type);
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
                this.userId = input.readInt64();
            } else if (tag == 16) {
                this.gameId = input.readInt64();
            } else if (tag == 24) {
                // Only 0, 1 or 2 are stored. Any other code is dropped and type keeps its earlier
                // value; for example, reading 5 after 2 leaves 2.
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                        this.type = value;
                        break;
                    default:
                        break;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        if (this.gameId != 0) {
            output.writeInt64(2, this.gameId);
        }
        if (this.type != 0) {
            output.writeInt32(3, this.type);
        }
        super.writeTo(output);
    }
}
