/*
 * Holds a title id and a level as two int32 protobuf fields, leaving zero values out of sizing and
 * writing and reading them back from tags 8 and 16.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TitleLevel extends MessageNano {

  public int titleId;
  public int level;

  public TitleLevel() {
    titleId = 0;
    level = 0;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (titleId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, titleId);
    }
    if (level != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, level);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      if (tag == 8) {
        // Only 0 and 1 are taken as titleId; other values are read and discarded, so a 3 on the
        // wire leaves titleId at whatever it held before.
        int value = input.readInt32();
        switch (value) {
          case 0:
          case 1:
            titleId = value;
            break;
        }
      } else if (tag == 16) {
        // level has no such range check and accepts any int32.
        level = input.readInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (titleId != 0) {
      output.writeInt32(1, titleId);
    }
    if (level != 0) {
      output.writeInt32(2, level);
    }
    super.writeTo(output);
  }
}
