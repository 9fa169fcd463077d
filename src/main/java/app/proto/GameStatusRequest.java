/*
 * Protocol-buffer request with a single 64-bit game id at field 1, encoded and decoded with the
 * nano runtime. A zero id is left out of the output and reads back as 0. On input, repeated tag 8
 * entries leave the last value, and other tags are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameStatusRequest extends MessageNano {
    public long gameId;

    public GameStatusRequest() {
        this.gameId = 0;
        // -1 tells the runtime that no size has been cached yet.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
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
                    // Tag 8 is field 1 (8 >> 3) with wire type 0 (varint).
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
