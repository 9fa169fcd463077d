/*
 * Wraps a single int64 gameId as field 1 of a nano message. Zero is the default and is neither
 * counted nor written, so a zero id serializes to an empty message.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdRequest2 extends MessageNano {
  // 游戏 id
  public long gameId;

  public GameIdRequest2() {
    gameId = 0L;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // gameId = 1 adds 2 bytes (tag 8 plus a one-byte varint), 300 adds 3, and any negative id adds
    // 11 because negative int64 varints take 10 bytes.
    if (this.gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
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
    super.writeTo(output);
  }
}
