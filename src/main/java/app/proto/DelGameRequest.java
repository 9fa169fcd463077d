/*
 * Carries a single game id for a deletion request and converts it to and from the protobuf nano
 * wire format.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DelGameRequest extends MessageNano {

    public long gameId = 0L;

    public DelGameRequest() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero id is not written at all, so the receiver reads it back exactly as if no id had
        // been sent.
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Reads until readTag returns 0 at end of input. Tag 8 is field 1 as a varint, and any
            // other field is skipped unless it is an end-group tag, which ends parsing.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.gameId = input.readInt64();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        super.writeTo(output);
    }
}
