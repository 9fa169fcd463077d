/*
 * Builds a protobuf request with a user id and a game id as int64 fields 1 and 2, and a type, page
 * and size as int32 fields 3 to 5. Zero values are omitted from the size count and the output
 * alike, and both visit the fields in field order. On parsing, type only takes the values 0, 1 or
 * 2; any other varint read for field 3 is consumed and ignored.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserGameRequest extends MessageNano {
    public long gameId = 0;
    public int page = 0;
    public int size = 0;
    public int type = 0;
    public long userId = 0;

    public UserGameRequest() {
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        // The local size shadows the size field; this.size refers to the field.
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
        }
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.page);
        }
        if (this.size != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(5, this.size);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int value;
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
                // For example, an incoming type of 3 leaves this.type at whatever it held before,
                // which is 0 on a fresh object.
                value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                        this.type = value;
                        break;
                }
            } else if (tag == 32) {
                this.page = input.readInt32();
            } else if (tag != 40) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.size = input.readInt32();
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
        if (this.page != 0) {
            output.writeInt32(4, this.page);
        }
        // Written last, matching the order in computeSerializedSize, so the cached size agrees
        // with the bytes produced.
        if (this.size != 0) {
            output.writeInt32(5, this.size);
        }
        super.writeTo(output);
    }
}
