/*
 * Wraps one 64-bit game number as a protocol buffer message. writeTo and computeSerializedSize
 * both omit field 1 when it is zero, keeping the size count in step with the bytes written.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameId extends MessageNano
{
  public long gameId = 0;
  
  public GameId()
  {
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    // Field 1 uses plain int64 varints, so a negative id takes ten bytes, unlike the zigzag sint64
    // used in AccountId.
    if (this.gameId != 0)
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true) { int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.gameId = input.readInt64();
          break;
        default:
          if (WireFormatNano.parseUnknownField(input, tag)) continue;
          return this; } }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.gameId != 0L) {
      output.writeInt64(1, this.gameId);
    }
    super.writeTo(output);
  }
}
