/*
 * Wraps a single string as protobuf field 1; writeTo and computeSerializedSize skip it when empty,
 * and mergeFrom reads it from tag 10 and skips unknown fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CodeMessage extends MessageNano {

  public String code;

  public CodeMessage() {
    code = "";
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!code.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, code);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a repeated occurrence replaces the
      // earlier value.
      if (tag == 10) {
        code = input.readString();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!code.equals("")) {
      output.writeString(1, code);
    }
    super.writeTo(output);
  }
}
