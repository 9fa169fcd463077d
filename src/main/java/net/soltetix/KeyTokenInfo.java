/*
 * Serializes a pair of strings as protocol buffer fields 1 and 2 with the nano runtime, leaving
 * out either one that is empty. mergeFrom matches the length-delimited tags 10 and 18 and keeps
 * reading until end of input, so a later occurrence of a field replaces an earlier one.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KeyTokenInfo
  extends MessageNano
{
  public String key;
  public String token;
  
  public KeyTokenInfo()
  {
    this.key = "";
    this.token = "";
    // -1 means the serialized size has not been cached yet.
    this.cachedSize = -1;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (!this.key.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
    }
    if (!this.token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.token);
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
        this.key = input.readString();
        break;
      case 18: 
        // The last case has no break; leaving the switch returns to the loop for the next tag.
        this.token = input.readString();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.key.equals("")) {
      output.writeString(1, this.key);
    }
    if (!this.token.equals("")) {
      output.writeString(2, this.token);
    }
    super.writeTo(output);
  }
}
