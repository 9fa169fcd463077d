/*
 * Protocol-buffer request carrying one 64-bit game id at field 1. The id is written only when
 * nonzero, so an id of 0 produces an empty message. Parsing keeps the last value seen for tag 8
 * and skips unknown fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameRequest2 extends MessageNano {
    public long gameId;

    public GameRequest2() {
        this.gameId = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            // An id of 300 adds 3 bytes: one for the tag and two for the varint.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
                case 0: {
                    break;
                }
                case 8: {
                    this.gameId = input.readInt64();
                    continue;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }

                    break;
                }
            }

            // Reached on tag 0 at end of input, or when an unknown field cannot be skipped.
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt64(1, this.gameId);
        }

        super.writeTo(output);
    }
}
