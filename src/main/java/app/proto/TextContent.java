/*
 * Wraps one string as field 1 of a protobuf message. Sizing, writing and parsing all use that
 * single field, and an empty string is neither counted nor written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TextContent extends MessageNano {

  public String content = "";

  public TextContent() {
    cachedSize = -1;
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // content must stay non-null, because equals is called on it here and in writeTo.
    if (!content.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, content);
    }
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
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
        // Tag 10 is field 1 with the length-delimited wire type. A later occurrence overwrites the
        // earlier value.
        case 10: {
          content = input.readString();
          break;
        }
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!content.equals("")) {
      output.writeString(1, content);
    }
    super.writeTo(output);
  }
}
