/*
 * Carries one 64-bit user id as protobuf field 1 through the nano runtime. A zero id counts as
 * unset, so it is never put on the wire, and a parsed message without field 1 reads back as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ApplyUserMessage extends MessageNano {
  public long applyUserId;

  public ApplyUserMessage() {
    this.applyUserId = 0;

    // -1 marks the serialized size as not yet computed, so the runtime computes it before any
    // cached value is used.
    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.applyUserId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.applyUserId);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.applyUserId != 0) {
      output.writeInt64(1, this.applyUserId);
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
        // Tag 8 is (1 << 3) | 0, field 1 as a varint.
        case 8: {
          this.applyUserId = input.readInt64();
          break;
        }
      }
    }
  }

}
