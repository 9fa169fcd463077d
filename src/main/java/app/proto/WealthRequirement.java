/*
 * Holds three numbers, needWealth (field 1), extraNumber (field 2) and wealth (field 3, a long),
 * as a protobuf nano message. computeSerializedSize and writeTo omit each value that is zero, in
 * the same order, so the size matches the bytes written, and mergeFrom overwrites each field from
 * its varint tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WealthRequirement extends MessageNano {

  public int needWealth = 0;
  public int extraNumber = 0;
  public long wealth = 0L;

  public WealthRequirement() {
    // -1 marks the serialized size as not yet computed.
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: needWealth = 300 adds 3 bytes (1 tag plus a 2-byte varint); a negative int is
    // widened and takes a 10-byte varint.
    if (needWealth != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, needWealth);
    }
    if (extraNumber != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, extraNumber);
    }
    if (wealth != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, wealth);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Tags 8, 16 and 24 are fields 1, 2 and 3, all varints.
    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
      switch (tag) {
        case 8: {
          needWealth = input.readInt32();
          break;
        }
        case 16: {
          extraNumber = input.readInt32();
          break;
        }
        case 24: {
          wealth = input.readInt64();
          break;
        }
        default: {
          // Unknown fields are skipped; a false return, as at an end-group tag, stops parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Same order and zero checks as computeSerializedSize.
    if (needWealth != 0) {
      output.writeInt32(1, needWealth);
    }
    if (extraNumber != 0) {
      output.writeInt32(2, extraNumber);
    }
    if (wealth != 0L) {
      output.writeInt64(3, wealth);
    }
    super.writeTo(output);
  }
}
