/*
 * Encodes a numeric id and two strings as protocol buffer fields 1 to 3 through the nano runtime.
 * Size computation and writing use the same default tests (zero for the id, empty for the
 * strings), so the bytes written match the cached size. mergeFrom reads tags until end of input
 * and keeps the last value seen for each field.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserTokenInfo
  extends MessageNano
{
  public String key;
  public String token;
  public long userId;
  
  public UserTokenInfo()
  {
    this.userId = 0L;
    this.key = "";
    this.token = "";
    this.cachedSize = -1;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (this.userId != 0L) {
      // Example: userId 300 needs a 2-byte varint, so with the tag the field costs 3 bytes; any
      // negative id costs 11.
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
    }
    if (!this.key.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.key);
    }
    if (!this.token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.token);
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
      // Tag 8 is field 1 with varint wire type, unlike the length-delimited tags 18 and 26.
      case 8: 
        this.userId = input.readInt64();
        break;
      case 18: 
        this.key = input.readString();
        break;
      case 26: 
        this.token = input.readString();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.userId != 0L) {
      output.writeInt64(1, this.userId);
    }
    if (!this.key.equals("")) {
      output.writeString(2, this.key);
    }
    if (!this.token.equals("")) {
      output.writeString(3, this.token);
    }
    super.writeTo(output);
  }
}
