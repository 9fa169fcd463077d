/*
 * Wraps one int64 id as protobuf field 1 (tag 8, varint). Because 0 is the default and is skipped
 * on output, writing an id of 0 produces an empty message, and parsing an empty message yields id
 * 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class IdMessage extends MessageNano {
  public long id;

  public IdMessage() {
    this.id = 0;

    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.id != 0) {
      output.writeInt64(1, this.id);
    }
    super.writeTo(output);
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // If the input holds field 1 more than once, the loop keeps overwriting id, so the last
          // value read wins.
          this.id = input.readInt64();
          break;
        }
      }
    }
  }

}
