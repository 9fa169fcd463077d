/*
 * Carries three flags, two int32 counters and a text message as protobuf fields 1 to 6, and
 * converts them to and from the wire format. computeSerializedSize and writeTo test the same
 * defaults in the same field order, so the size reported matches exactly what writeTo emits; a
 * change to one needs the same change in the other. mergeFrom reads tags until the input ends,
 * overwriting each field it recognizes and skipping any other field, so fields missing from the
 * input keep their current values.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AntiAddictionStatus extends MessageNano {

  public boolean isOpen;
  public boolean isPwd;
  public int onlineTime;
  public boolean isLimitTime;
  public int playTimeLimit;
  public String message;

  public AntiAddictionStatus() {
    isOpen = false;
    isPwd = false;
    onlineTime = 0;
    isLimitTime = false;
    playTimeLimit = 0;
    message = "";
    // A cachedSize of -1 marks the serialized size as not yet computed.
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A field at its default (false, 0 or an empty string) is left out entirely, so a reader that
    // gets no bytes for it sees the same default.
    if (isOpen != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, isOpen);
    }
    if (isPwd != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, isPwd);
    }
    if (onlineTime != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, onlineTime);
    }
    if (isLimitTime != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, isLimitTime);
    }
    if (playTimeLimit != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, playTimeLimit);
    }
    if (!message.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, message);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      // Each tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
      // varint, 16, 24, 32 and 40 are fields 2 to 5, and 50 is field 6 length-delimited (6 << 3 |
      // 2).
      if (tag == 8) {
        isOpen = input.readBool();
      } else if (tag == 16) {
        isPwd = input.readBool();
      } else if (tag == 24) {
        onlineTime = input.readInt32();
      } else if (tag == 32) {
        isLimitTime = input.readBool();
      } else if (tag == 40) {
        playTimeLimit = input.readInt32();
      } else if (tag == 50) {
        message = input.readString();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (isOpen != false) {
      output.writeBool(1, isOpen);
    }
    if (isPwd != false) {
      output.writeBool(2, isPwd);
    }
    if (onlineTime != 0) {
      output.writeInt32(3, onlineTime);
    }
    if (isLimitTime != false) {
      output.writeBool(4, isLimitTime);
    }
    if (playTimeLimit != 0) {
      output.writeInt32(5, playTimeLimit);
    }
    if (!message.equals("")) {
      output.writeString(6, message);
    }
    super.writeTo(output);
  }
}
