/*
 * Describes one message entry: a 64-bit id, a title, a repeated list of cover strings, an int32
 * content type, and an H5 URL, as fields 1 to 5. Parsing appends covers to the existing array and
 * accepts only content types 0, 1 or 2. Size computation and writing both skip defaults and null
 * cover entries in the same order, so the computed size matches the bytes produced.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MessageItem extends MessageNano {
  public static volatile MessageItem[] _emptyArray;

  public long id;

  public String title;

  public String[] covers;

  public int contentType;

  public String h5Url;

  public MessageItem() {
    id = 0L;
    title = "";
    covers = WireFormatNano.EMPTY_STRING_ARRAY;
    contentType = 0;
    h5Url = "";
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, id);
    }
    if (!title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, title);
    }
    if (covers != null && covers.length > 0) {
      // Sums the string bytes without their tags here, then adds the tags separately below.
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < covers.length; i++) {
        String element = covers[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // The tag for field 3 fits in one varint byte, so each non-null cover adds one byte. For
      // example, covers "ab" and "c" give (1+2)+(1+1) = 5 data bytes plus 2 tag bytes, 7 in all.
      size += 1 * dataCount;
    }
    if (contentType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, contentType);
    }
    if (!h5Url.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, h5Url);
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
          id = input.readInt64();
          break;
        }
        case 18: {
          title = input.readString();
          break;
        }
        case 26: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = covers == null ? 0 : covers.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(covers, 0, newArray, 0, i);
          }
          // Each readTag consumes the 26 tag before the next cover. The last cover leaves the
          // following tag for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          covers = newArray;
          break;
        }
        case 32: {
          int value = input.readInt32();
          // Unknown content types are ignored
          switch (value) {
            case 0:
            case 1:
            case 2:
              contentType = value;
              break;
          }
          break;
        }
        case 42: {
          h5Url = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (id != 0L) {
      output.writeInt64(1, id);
    }
    if (!title.equals("")) {
      output.writeString(2, title);
    }
    if (covers != null && covers.length > 0) {
      for (int i = 0; i < covers.length; i++) {
        String element = covers[i];
        if (element != null) {
          // Each cover is written with its own tag rather than packed, matching the one tag byte
          // per element counted in computeSerializedSize.
          output.writeString(3, element);
        }
      }
    }
    if (contentType != 0) {
      output.writeInt32(4, contentType);
    }
    if (!h5Url.equals("")) {
      output.writeString(5, h5Url);
    }
    super.writeTo(output);
  }
}
