/*
 * Paging request message carrying page number, page size, order type and two 64-bit ids as fields
 * 1 to 5. Zero values are left off the wire by both computeSerializedSize and writeTo, which must
 * agree field by field. mergeFrom accepts only 0 or 1 for orderType and silently drops other
 * numbers, while the other fields take the last value read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 游戏列表获取客户端请求
 */
public final class GameListRequest2 extends MessageNano {
    /**
     * 第X页
     */
    public int page = 0;

    /**
     * 每页展示数量
     */
    public int size = 0;

    /**
     * 排序类型
     */
    public int orderType = 0;

    public long gameId = 0;

    /**
     * 用户id
     */
    public long userId = 0;

    public GameListRequest2() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // The local size is the running byte total; this.size below is the page-size field, so the
        // this. prefix is what tells them apart.
        int size = super.computeSerializedSize();
        if (this.page != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        if (this.size != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.size);
        if (this.orderType != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.orderType);
        if (this.gameId != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.gameId);
        if (this.userId != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.userId);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            int value;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.page = input.readInt32();
                    break;
                case 16:
                    this.size = input.readInt32();
                    break;
                case 24:
                    // Tag 24 is field 3 as a varint.
                    value = input.readInt32();
                    // 忽略未知的枚举值
                    switch (value) {
                        // Only 0 and 1 are kept; anything else is consumed but leaves orderType
                        // unchanged.
                        case 0:
                        case 1:
                            this.orderType = value;
                        default:
                            break;
                    }
                    break;
                // Tags 32 and 40 are fields 4 and 5, read as signed 64-bit varints.
                case 32:
                    this.gameId = input.readInt64();
                    break;
                case 40:
                    this.userId = input.readInt64();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field number, each under the same test used for sizing.
        if (this.page != 0)
            output.writeInt32(1, this.page);
        if (this.size != 0)
            output.writeInt32(2, this.size);
        if (this.orderType != 0)
            output.writeInt32(3, this.orderType);
        if (this.gameId != 0)
            output.writeInt64(4, this.gameId);
        if (this.userId != 0)
            output.writeInt64(5, this.userId);
        super.writeTo(output);
    }
}
