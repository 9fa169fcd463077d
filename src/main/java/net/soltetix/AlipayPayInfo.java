/*
 * Serializes a single string as protocol buffer field 1 using the nano runtime.
 * computeSerializedSize and writeTo include the field only when the string is non-empty, and
 * mergeFrom reads it back from tag 10. As a result, an empty string round-trips as an absent field
 * and reads back as "".
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AlipayPayInfo
  extends MessageNano
{
  public String prepayInfo;
  
  public AlipayPayInfo()
  {
    this.prepayInfo = "";
    // -1 means no size is cached yet, so the first size query computes it.
    this.cachedSize = -1;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    // Example: "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
    if (!this.prepayInfo.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.prepayInfo);
    }
    return size;
  }
  
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        if (WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
        // an unknown field that cannot be skipped ends the message
      case 0: 
        return this;
      case 10: 
        this.prepayInfo = input.readString();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.prepayInfo.equals("")) {
      output.writeString(1, this.prepayInfo);
    }
    super.writeTo(output);
  }
}
