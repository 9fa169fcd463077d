/*
 * Pairs a device id string with a list of UserStat messages and serializes both in protobuf
 * format. The constructor points items at one zero-length array shared by all instances. mergeFrom
 * never writes into that array; it builds a larger one and reassigns items, so incoming entries
 * are appended to whatever the list already holds. Size computation and writing walk the array the
 * same way and skip null entries, so their results agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeviceItems extends MessageNano {

  public String deviceId;
  public UserStat[] items;

  public DeviceItems() {
    deviceId = "";
    // Lazily create the shared empty array under the nano init lock
    if (UserStat._emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (UserStat._emptyArray == null) {
          UserStat._emptyArray = new UserStat[0];
        }
      }
    }
    items = UserStat._emptyArray;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!deviceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        UserStat item = items[i];
        if (item != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, item);
        }
      }
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      if (tag == 10) {
        deviceId = input.readString();
      } else if (tag == 18) {
        // Counts the unbroken run of tag-18 entries so the array grows once per run. For example,
        // 2 existing items and 3 consecutive entries give a 5-slot array: slots 0 and 1 are
        // copied, slots 2 and 3 are each read and followed by readTag to consume the next tag, and
        // slot 4 is read last without readTag so the outer loop reads the tag after the run.
        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
        int i = items == null ? 0 : items.length;
        UserStat[] newItems = new UserStat[i + arrayLength];
        if (i != 0) {
          java.lang.System.arraycopy(items, 0, newItems, 0, i);
        }
        for (; i < newItems.length - 1; i++) {
          newItems[i] = new UserStat();
          input.readMessage(newItems[i]);
          input.readTag();
        }
        newItems[i] = new UserStat();
        input.readMessage(newItems[i]);
        items = newItems;
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!deviceId.equals("")) {
      output.writeString(1, deviceId);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        UserStat item = items[i];
        if (item != null) {
          output.writeMessage(2, item);
        }
      }
    }
    super.writeTo(output);
  }
}
