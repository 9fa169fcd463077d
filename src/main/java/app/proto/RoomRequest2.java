/*
 * A request carrying one 64-bit game id as field 1. A zero id is neither counted nor written, so
 * the default request encodes to nothing beyond the base class output, and parsing that back
 * leaves gameId at 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomRequest2 extends MessageNano {
  public long gameId;

  public RoomRequest2() {
    gameId = 0L;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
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
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 with varint wire type. readInt64 accepts the full signed 64-bit range.
        case 8: {
          gameId = input.readInt64();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (gameId != 0L) {
      output.writeInt64(1, gameId);
    }
    super.writeTo(output);
  }
}
