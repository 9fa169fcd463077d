/*
 * Request message with gameId, a resultType restricted to 0 to 2, and page and size values as
 * fields 1 to 4. Fields at zero are left out of both the size count and the output, so a reader of
 * these bytes gets zero for them anyway.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameListRequest extends MessageNano {
  // 游戏 id
  public long gameId;

  // 筛选类型
  public int resultType;

  // 当前 page
  public int page;

  // size
  public int size;

  public GameListRequest() {
    gameId = 0L;
    resultType = 0;
    page = 0;
    size = 0;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    // The local int named size shadows the field; field 4 is always reached through this.size,
    // keeping the running total and the page-size value apart.
    int size = super.computeSerializedSize();
    if (this.gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
    }
    if (this.resultType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.resultType);
    }
    if (this.page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
    }
    if (this.size != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.size);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.gameId = input.readInt64();
          break;
        }
        case 16: {
          int temp = input.readInt32();
          // resultType keeps only 0, 1 or 2; any other value is read, then continue skips to the
          // next tag and the field keeps its previous value.
          switch (temp) {
            case 0:
            case 1:
            case 2:
              this.resultType = temp;
              break;
            default:
              continue;
          }
          break;
        }
        case 24: {
          // page and size are stored as read with no range check; a negative value is kept and
          // costs 10 varint bytes when written back.
          this.page = input.readInt32();
          break;
        }
        case 32: {
          this.size = input.readInt32();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.gameId != 0L) {
      output.writeInt64(1, this.gameId);
    }
    if (this.resultType != 0) {
      output.writeInt32(2, this.resultType);
    }
    if (this.page != 0) {
      output.writeInt32(3, this.page);
    }
    if (this.size != 0) {
      output.writeInt32(4, this.size);
    }
    super.writeTo(output);
  }
}
