/*
 * Holds a single 64-bit id as protobuf field 1, encoded as an int64 varint and left out when zero;
 * mergeFrom reads it from tag 8 and skips anything else.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MainId extends MessageNano {

  public long mainId;

  public MainId() {
    mainId = 0;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Zero is the default and produces no bytes, so sizing and writing must use the same test to
    // stay in step.
    if (mainId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, mainId);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      if (tag == 8) {
        mainId = input.readInt64();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (mainId != 0) {
      output.writeInt64(1, mainId);
    }
    super.writeTo(output);
  }
}
