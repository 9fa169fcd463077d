/*
 * Holds page details (three strings, a type, an edit time, an id and a title) and converts them to
 * and from the protobuf wire format. Field numbers do not follow the order of the declarations:
 * address is field 1 and resourceUrl is field 3. computeSerializedSize and writeTo apply the same
 * skip-if-default tests in the same field order, so the size matches the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageInfo extends MessageNano {

  public String resourceUrl = "";
  public int pageType = 0;
  public String address = "";
  public long lastEditTime = 0L;
  public long advertisingId = 0L; //广告位Id
  public String title = "";

  public PageInfo() {
    cachedSize = -1;
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // All string fields must stay non-null, since equals is called on them. An empty string is
    // treated as unset and left out.
    if (!address.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, address);
    }
    if (pageType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, pageType);
    }
    if (!resourceUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, resourceUrl);
    }
    if (lastEditTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, lastEditTime);
    }
    if (advertisingId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, advertisingId);
    }
    if (!title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, title);
    }
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // Each tag is the field number shifted left by three plus the wire type. So 16 is field 2 as
      // a varint, and 50 is field 6 as a length-delimited string.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // Done.
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            // Done.
            return this;
          }
          break;
        }
        case 10: {
          address = input.readString();
          break;
        }
        case 16: {
          int value = input.readInt32();
          // Only 0 through 5 are accepted. A value such as 7 is consumed but ignored, so pageType
          // keeps its earlier value.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              pageType = value;
              break;
          }
          break;
        }
        case 26: {
          resourceUrl = input.readString();
          break;
        }
        case 32: {
          lastEditTime = input.readInt64();
          break;
        }
        case 40: {
          advertisingId = input.readInt64();
          break;
        }
        case 50: {
          title = input.readString();
          break;
        }
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!address.equals("")) {
      output.writeString(1, address);
    }
    if (pageType != 0) {
      output.writeInt32(2, pageType);
    }
    if (!resourceUrl.equals("")) {
      output.writeString(3, resourceUrl);
    }
    if (lastEditTime != 0L) {
      output.writeInt64(4, lastEditTime);
    }
    if (advertisingId != 0L) {
      output.writeInt64(5, advertisingId);
    }
    if (!title.equals("")) {
      output.writeString(6, title);
    }
    super.writeTo(output);
  }
}
