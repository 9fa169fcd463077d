/*
 * Holds one signed 64-bit account number as a protocol buffer message and converts it to and from
 * wire bytes. computeSerializedSize and writeTo test the same condition, so the computed size
 * matches the bytes written. Both skip a zero value, so an all-default message encodes to zero
 * bytes.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AccountId extends MessageNano
{
  public long accountId = 0;
  
  public AccountId()
  {
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    // Field 1 is zigzag-encoded (sint64), so -1 costs one byte of payload instead of the ten that
    // plain int64 would take.
    if (this.accountId != 0)
      size += CodedOutputByteBufferNano.computeSInt64Size(1, this.accountId);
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
          this.accountId = input.readSInt64();
          break;
        default:
          if (WireFormatNano.parseUnknownField(input, tag)) continue;
          return this; } }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.accountId != 0L) {
      output.writeSInt64(1, this.accountId);
    }
    super.writeTo(output);
  }
}
