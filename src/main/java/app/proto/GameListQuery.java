/*
 * Carries a paged list query with an id, page, size and type as protobuf nano fields 1 to 4.
 * computeSerializedSize and writeTo must visit the same fields in the same order and skip the same
 * zero values, since the written bytes have to match the precomputed length. mergeFrom overwrites
 * fields as their tags arrive, so a repeated tag keeps the last value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameListQuery extends MessageNano {

    public GameListQuery() {
        this.gameId = 0;
        this.page = 0;
        this.size = 0;
        this.type = 0;
        cachedSize = -1;
    }

    public long gameId;

    public int page;

    public int size;

    public int type;

    @Override
    public int computeSerializedSize() {
        // This local named size shadows the size field, which is why the field is reached through
        // this.size below.
        int size = super.computeSerializedSize();

        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }

        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
        }

        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.size);
        }

        if (this.type != 0) {
            // Negative int32 values are sign-extended to 64 bits, so one such as -1 costs ten
            // varint bytes plus the tag byte.
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom (CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // parseUnknownField skips an unrecognised field and returns false only on an
                    // end-group tag, which ends this message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
                case 8: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 16: {
                    this.page = input.readInt32();
                    break;
                }
                case 24: {
                    this.size = input.readInt32();
                    break;
                }
                case 32: {
                    this.type = input.readInt32();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt64(1, this.gameId);
        }

        if (this.page != 0) {
            output.writeInt32(2, this.page);
        }

        if (this.size != 0) {
            output.writeInt32(3, this.size);
        }

        if (this.type != 0) {
            output.writeInt32(4, this.type);
        }

        super.writeTo(output);
    }
}
