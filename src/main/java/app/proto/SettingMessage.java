/*
 * Wraps one optional Setting message as protobuf field 1; a null setting is treated as absent and
 * contributes no bytes to sizing or writing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SettingMessage extends MessageNano {

  public Setting setting;

  public SettingMessage() {
    setting = null;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (setting != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, setting);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      if (tag == 10) {
        // An existing Setting is reused, so readMessage merges the new bytes into it; two
        // occurrences of field 1 combine rather than the second replacing the first.
        if (setting == null) {
          setting = new Setting();
        }
        input.readMessage(setting);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (setting != null) {
      output.writeMessage(1, setting);
    }
    super.writeTo(output);
  }
}
