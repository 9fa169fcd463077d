/*
 * Carries a room count and a list of RoomDetail messages. Every new instance starts with one
 * shared zero-length array instead of null. mergeFrom appends each incoming run of field-2 entries
 * to the rooms already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Holds total as field 1 and repeated RoomDetail messages as field 2.
 */
public final class RoomListResponse extends MessageNano {
  public int total;
  public RoomDetail[] rooms;

  public RoomListResponse() {
    this.total = 0;
    // Shared empty array, created lazily.
    if (RoomDetail._emptyArray == null) {
      // The second null check under the shared lock stops two threads that both saw null from each
      // installing an array; sharing is harmless because an empty array holds nothing to change.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (RoomDetail._emptyArray == null) {
          RoomDetail._emptyArray = new RoomDetail[0];
        }
      }
    }
    this.rooms = RoomDetail._emptyArray;

    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.total != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
    }
    // Null entries are skipped here and in writeTo, so the computed size matches the bytes
    // written.
    if (this.rooms != null && this.rooms.length > 0) {
      for (int i = 0; i < this.rooms.length; i++) {
        RoomDetail element = this.rooms[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.total != 0) {
      output.writeInt32(1, this.total);
    }
    if (this.rooms != null && this.rooms.length > 0) {
      for (int i = 0; i < this.rooms.length; i++) {
        RoomDetail element = this.rooms[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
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
          this.total = input.readInt32();
          break;
        }
        case 18: {
          // Counts the consecutive field-2 entries that start here, then restores the input
          // position, so one array of the right size can hold the whole run.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.rooms == null ? 0 : this.rooms.length;
          RoomDetail[] newArray = new RoomDetail[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.rooms, 0, newArray, 0, i);
          }
          // With 2 rooms held and 3 entries in the run, newArray has 5 slots: slots 0 and 1 are
          // copied, slots 2 and 3 are read here, each followed by readTag to consume the next
          // entry's tag, and slot 4 is read below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new RoomDetail();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new RoomDetail();
          input.readMessage(newArray[i]);
          this.rooms = newArray;
          break;
        }
      }
    }
  }

}
