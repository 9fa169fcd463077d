/*
 * Carries request parameters in protobuf nano form: a date type code, a game id, a page number and
 * a page size. Each field is written only when non-zero, so page 0 and size 0 look the same on the
 * wire as absent fields. Decoding accepts dateType only from 0 to 5 and drops other values, which
 * leaves the field unchanged. The other three fields are taken as read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * <pre>
 *游戏统计
 * </pre>
 */
public final class GameStatsRequest extends MessageNano {

    /**
     * No range is enforced on assignment. writeTo sends any non-zero value, while mergeFrom
     * accepts only 0 to 5.
     */
    public int dateType = 0;

    /**
     * <pre>
     *游戏ID
     * </pre>
     *
     * <code>optional int64 gameId = 2;</code>
     */
    public long gameId = 0L;

    /**
     * <pre>
     *当前页数
     * </pre>
     *
     * <code>optional int32 page = 3;</code>
     */
    public int page = 0;

    /**
     * <pre>
     *每页条数
     * </pre>
     *
     * <code>optional int32 size = 4;</code>
     */
    public int size = 0;

    public GameStatsRequest() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.dateType != 0) {
            output.writeInt32(1, this.dateType);
        }
        if (this.gameId != 0L) {
            output.writeInt64(2, this.gameId);
        }
        if (this.page != 0) {
            output.writeInt32(3, this.page);
        }
        if (this.size != 0) {
            output.writeInt32(4, this.size);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // The local variable named size shadows the field size, so the field is read as this.size
        // below. Any renaming must keep the two apart.
        int size = super.computeSerializedSize();
        if (this.dateType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.dateType);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
        }
        // For example, size 20 costs 2 bytes: tag 4*8+0 = 32 in one byte, plus 20 as a one-byte
        // varint.
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.size);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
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
                    // Tag 8 is field 1 as a varint. A dateType of 6 is dropped, and the field
                    // keeps its prior value.
                    int value = input.readInt32();
                    // Values outside the known enum range are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.dateType = value;
                            break;
                    }
                    break;
                }
                // gameId is read as int64 under tag 16 (field 2). page and size follow as tags 24
                // and 32.
                case 16: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 24: {
                    this.page = input.readInt32();
                    break;
                }
                case 32: {
                    this.size = input.readInt32();
                    break;
                }
            }
        }
    }
}
