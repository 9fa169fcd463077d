/*
 * Carries a single string key as a protocol buffer message; an empty key is treated as unset and
 * produces no bytes.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KeyInfo extends MessageNano
{
  public String key = "";
  
  public KeyInfo()
  {
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (!this.key.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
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
        // Tag 10 is field 1 with wire type 2 (1*8+2), a length-prefixed UTF-8 string; a repeated
        // occurrence replaces the earlier value rather than appending to it.
        case 10:
          this.key = input.readString();
          break;
        default:
          if (WireFormatNano.parseUnknownField(input, tag)) continue;
          return this; } }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // key must not be null, since equals is called on it here and in computeSerializedSize.
    if (!this.key.equals("")) {
      output.writeString(1, this.key);
    }
    super.writeTo(output);
  }
}
