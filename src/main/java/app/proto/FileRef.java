/*
 * Holds one int32 identifier as protobuf field 1; zero counts as unset and is neither sized nor
 * written, so a decoded message without the field reads back as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FileRef extends MessageNano {

  public int fileId;

  public FileRef() {
    fileId = 0;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (fileId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, fileId);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      // Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one.
      if (tag == 8) {
        fileId = input.readInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (fileId != 0) {
      output.writeInt32(1, fileId);
    }
    super.writeTo(output);
  }
}
