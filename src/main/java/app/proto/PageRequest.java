/*
 * Carries paging input as two int fields, page (1) and size (2), in a protobuf nano message. Zero
 * values are omitted in both size computation and writing, so a default request serializes to no
 * bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageRequest extends MessageNano {

  public int page = 0;
  /**
   * This field shares its name with the local variable in computeSerializedSize, which is why that
   * method reads it as this.size.
   */
  public int size = 0;

  public PageRequest() {
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    // The local size is the running byte count; the field must be reached through this.size below.
    int size = super.computeSerializedSize();
    // Example: page = 2 adds 2 bytes, one for tag 8 and one for the varint.
    if (page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, page);
    }
    if (this.size != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.size);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
      switch (tag) {
        case 8: {
          page = input.readInt32();
          break;
        }
        case 16: {
          // Here the bare name refers to the field, since no local of that name exists in this
          // method.
          size = input.readInt32();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            // A false return from skipping an unknown field, as at an end-group tag, ends parsing
            // early.
            return this;
          }
          break;
        }
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (page != 0) {
      output.writeInt32(1, page);
    }
    // The bare name is the field here as well.
    if (size != 0) {
      output.writeInt32(2, size);
    }
    super.writeTo(output);
  }
}
