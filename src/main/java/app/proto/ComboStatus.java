/*
 * Holds one integer, a count of seconds left for a combo, and converts it to and from the protobuf
 * nano wire format. computeSerializedSize and writeTo both skip the field when it is zero, so a
 * default instance adds nothing to the encoded output beyond the base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ComboStatus extends MessageNano {
  public int comboLeftSeconds;

  public ComboStatus() {
    comboLeftSeconds = 0;
    // -1 marks the serialized size as not yet computed.
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (comboLeftSeconds != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, comboLeftSeconds);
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
        // Tag 24 is field 3 with varint wire type (3 << 3 | 0), which matches the field number
        // used in computeSerializedSize and writeTo.
        case 24: {
          comboLeftSeconds = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (comboLeftSeconds != 0) {
      output.writeInt32(3, comboLeftSeconds);
    }
    super.writeTo(output);
  }
}
