/*
 * Carries a boolean flag and a 64-bit game id as protobuf fields 1 and 2. false and 0 are the
 * defaults and are left off the wire. Sizing and writing test the same conditions in the same
 * order, which the byte count depends on.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCloseNotify extends MessageNano {
    public boolean close;
    public long gameId;

    public GameCloseNotify() {
        this.close = false;
        this.gameId = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.close) {
            // A true bool costs two bytes, one for the tag and one for the value 1.
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, this.close);
        }
        if (this.gameId != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    // Any non-zero varint reads as true.
                    this.close = input.readBool();
                    continue;
                case 16:
                    // A later field-2 occurrence overwrites an earlier one.
                    this.gameId = input.readInt64();
                    continue;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    break;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.close) {
            output.writeBool(1, this.close);
        }
        if (this.gameId != 0) {
            output.writeInt64(2, this.gameId);
        }
        super.writeTo(output);
    }
}
