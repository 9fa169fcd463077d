/*
 * Carries a friend's 64-bit id (field 1) and an operation code (field 2). Zero values are left off
 * the wire, and parsing only stores operation codes from 0 to 5.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class FriendOpRequest extends MessageNano {
  public long friendId;
  /**
   * mergeFrom only stores values 0 through 5; since 0 is also the unset value, an opType of 0 is
   * never written and reads back as 0.
   */
  public int opType;

  public FriendOpRequest() {
    this.friendId = 0;
    this.opType = 0;

    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.friendId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
    }
    if (this.opType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.opType);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.friendId != 0) {
      output.writeInt64(1, this.friendId);
    }
    if (this.opType != 0) {
      output.writeInt32(2, this.opType);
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
        case 8: {
          this.friendId = input.readInt64();
          break;
        }
        case 16: {
          int value = input.readInt32();
          // An out-of-range code, such as 7, is read from the input and discarded, so opType keeps
          // its previous value and the parse does not fail.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              this.opType = value;
              break;
          }
          break;
        }
      }
    }
  }

}
