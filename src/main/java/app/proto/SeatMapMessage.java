/*
 * Holds a map from int32 keys to WinStreak messages as protobuf map field 1. The map stays null
 * until an entry is parsed or a caller assigns one, and sizing and writing skip it while it is
 * null. Each map entry is written as its own field-1 record that holds a key and a value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SeatMapMessage extends MessageNano {
  public java.util.Map<Integer, WinStreak> seatInfo;

  public SeatMapMessage() {
    this.seatInfo = null;

    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.seatInfo != null) {
      size += com.google.protobuf.nano.InternalNano
          .computeMapFieldSize(this.seatInfo,
              1, com.google.protobuf.nano.InternalNano.TYPE_INT32,
              com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.seatInfo != null) {
      com.google.protobuf.nano.InternalNano.serializeMapField(output,
          this.seatInfo, 1, com.google.protobuf.nano.InternalNano.TYPE_INT32,
          com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
    }
    super.writeTo(output);
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    // The map factory is fetched once per parse rather than once per entry.
    com.google.protobuf.nano.MapFactories.MapFactory mapFactory
        = com.google.protobuf.nano.MapFactories.getMapFactory();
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
        case 10: {
          // 8 and 18 are the entry's inner tags: the key as a field 1 varint and the value as a
          // field 2 message. A new WinStreak is created for every entry, and the returned map is
          // stored back into seatInfo.
          this.seatInfo = com.google.protobuf.nano.InternalNano.mergeMapEntry(
              input, this.seatInfo, mapFactory,
              com.google.protobuf.nano.InternalNano.TYPE_INT32,
              com.google.protobuf.nano.InternalNano.TYPE_MESSAGE,
              new WinStreak(),
              8,
              18);
          
          break;
        }
      }
    }
  }

}
