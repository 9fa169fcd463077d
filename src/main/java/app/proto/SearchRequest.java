/*
 * Holds paged search parameters as protobuf fields 1 to 5: page, page size, a name, a user id and
 * a search type. Every field is omitted when it holds its default, and mergeFrom only accepts
 * search types 0, 1 and 2.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SearchRequest extends MessageNano {
  public int page;
  /**
   * This field is named size, and inside computeSerializedSize a local variable called size
   * shadows it, which is why that method reaches the field through this.size.
   */
  public int size;
  public String name;
  public long userId;
  public int searchType;

  public SearchRequest() {
    this.page = 0;
    this.size = 0;
    this.name = "";
    this.userId = 0;
    this.searchType = 0;

    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    // Here size is the running byte count, not the field.
    int size = super.computeSerializedSize();
    if (this.page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
    }
    if (this.size != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.size);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
    }
    if (this.userId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.userId);
    }
    if (this.searchType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.searchType);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.page != 0) {
      output.writeInt32(1, this.page);
    }
    if (this.size != 0) {
      output.writeInt32(2, this.size);
    }
    if (!this.name.equals("")) {
      output.writeString(3, this.name);
    }
    if (this.userId != 0) {
      output.writeInt64(4, this.userId);
    }
    if (this.searchType != 0) {
      output.writeInt32(5, this.searchType);
    }
    super.writeTo(output);
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tags follow (field << 3) | wire type: page is 8, size 16, userId 32 and searchType 40 as
      // varints, and name is 26 as a length-delimited string.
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
          this.page = input.readInt32();
          break;
        }
        case 16: {
          this.size = input.readInt32();
          break;
        }
        case 26: {
          this.name = input.readString();
          break;
        }
        case 32: {
          this.userId = input.readInt64();
          break;
        }
        case 40: {
          int value = input.readInt32();
          // A search type outside 0 to 2 is consumed and ignored, so searchType keeps its previous
          // value.
          switch (value) {
            case 0:
            case 1:
            case 2:
              this.searchType = value;
              break;
          }
          break;
        }
      }
    }
  }

}
