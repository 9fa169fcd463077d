/*
 * Holds a type code and a game id as fields 1 and 2, both varints, and converts them to and from
 * the protobuf wire format. Only nonzero values are written, and computeSerializedSize checks the
 * same conditions in the same order as writeTo so the two stay consistent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameInfo4 extends MessageNano {
    public long gameId;
    public int type;

    public GameInfo4() {
        this.type = 0;
        this.gameId = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.type != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.gameId != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano cis) throws IOException {
        while (true) {
            int tag = cis.readTag();
            // A zero tag means end of input and returns the message as merged so far.
            if (tag != 0) {
                if (tag == 8) {
                    int value = cis.readInt32();
                    // Unknown type values are ignored
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.type = value;
                            break;
                        default:
                            // A value such as 3 is read and dropped; type keeps whatever it held
                            // before, and the loop reads the next tag.
                            continue;
                    }
                } else if (tag == 16) {
                    this.gameId = cis.readInt64();
                } else if (!WireFormatNano.parseUnknownField(cis, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.gameId != 0) {
            output.writeInt64(2, this.gameId);
        }
        super.writeTo(output);
    }
}
