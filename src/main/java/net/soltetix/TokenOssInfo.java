/*
 * Wraps two nested messages in protocol buffer form using the nano runtime: StsCredentials as
 * field 1 and OssBucketConfig as field 2. Both start null, and computeSerializedSize and writeTo
 * skip a null one. mergeFrom allocates each only when its tag first arrives, then merges any
 * repeat into the same instance.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TokenOssInfo
  extends MessageNano
{
  public OssBucketConfig oss;
  public StsCredentials token;
  
  public TokenOssInfo()
  {
    this.token = null;
    this.oss = null;
    // -1 marks the cached size as not computed.
    this.cachedSize = -1;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (this.token != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.token);
    }
    if (this.oss != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.oss);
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
        if (this.token == null) {
          this.token = new StsCredentials();
        }
        // readMessage reads the length prefix and limits parsing of the credentials to that many
        // bytes, so the nested parser stops at its own end.
        input.readMessage(this.token);
        break;
      case 18: 
        if (this.oss == null) {
          this.oss = new OssBucketConfig();
        }
        input.readMessage(this.oss);
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.token != null) {
      output.writeMessage(1, this.token);
    }
    if (this.oss != null) {
      output.writeMessage(2, this.oss);
    }
    super.writeTo(output);
  }
}
