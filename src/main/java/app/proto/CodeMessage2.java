/*
 * Wraps a single string as protobuf field 1. An empty string counts as unset and is skipped when
 * sizing and writing. Parsing stops at the end of input or at a tag that the runtime reports as
 * ending the message.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CodeMessage2 extends MessageNano {
  public String code;

  public CodeMessage2() {
    this.code = "";

    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.code.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.code);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (!this.code.equals("")) {
      output.writeString(1, this.code);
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
        // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited value; if the field appears again,
        // the later string overwrites the earlier one.
        case 10: {
          this.code = input.readString();
          break;
        }
      }
    }
  }

}
