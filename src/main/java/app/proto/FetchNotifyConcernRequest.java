/*
 * A request holding a page number and a page size as int32 fields 1 and 2. Zero values are neither
 * counted nor written, so a default request adds nothing beyond the base class output, and parsing
 * it back leaves both at 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchNotifyConcernRequest extends MessageNano {

  public int page;

  public int size;

  public FetchNotifyConcernRequest() {
    page = 0;
    size = 0;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, page);
    }
    // this.size is the field; the bare size is the local running total.
    if (this.size != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.size);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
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
          page = input.readInt32();
          break;
        }
        case 16: {
          size = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (page != 0) {
      output.writeInt32(1, page);
    }
    // Here size is the field, as this method declares no local of that name.
    if (size != 0) {
      output.writeInt32(2, size);
    }
    super.writeTo(output);
  }
}
