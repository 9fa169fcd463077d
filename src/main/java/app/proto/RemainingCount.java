/*
 * Wraps one int32 count as protobuf field 1; mergeFrom reads it from tag 8 and skips other fields,
 * while zero is treated as unset and produces no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RemainingCount extends MessageNano {

  public int remaining;

  public RemainingCount() {
    remaining = 0;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A negative count is still written, and as an int32 varint it takes ten bytes on the wire.
    if (remaining != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, remaining);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      if (tag == 8) {
        remaining = input.readInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (remaining != 0) {
      output.writeInt32(1, remaining);
    }
    super.writeTo(output);
  }
}
