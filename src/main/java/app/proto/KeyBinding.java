/*
 * Describes a key binding as protobuf fields: an index, a control-type code, a repeat flag and a
 * list of WidgetLayout entries. mergeFrom overwrites the scalar fields, appends decoded
 * WidgetLayout messages to keyItems and skips unknown fields. computeSerializedSize and writeTo
 * apply the same default-skipping checks in the same order, so the size they report and the bytes
 * they write agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KeyBinding extends MessageNano {

  public static volatile KeyBinding[] emptyArray;
  public int index;
  public int directCtlType;
  public boolean enableRepeating;
  public WidgetLayout[] keyItems;

  public KeyBinding() {
    index = 0;
    directCtlType = 0;
    enableRepeating = false;
    keyItems = WidgetLayout.emptyArray();
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (index != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, index);
    }
    if (directCtlType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, directCtlType);
    }
    if (enableRepeating != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, enableRepeating);
    }
    if (keyItems != null && keyItems.length > 0) {
      for (int i = 0; i < keyItems.length; i++) {
        WidgetLayout keyItem = keyItems[i];
        if (keyItem != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, keyItem);
        }
      }
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      if (tag == 8) {
        index = input.readInt32();
      } else if (tag == 16) {
        // Only codes 0, 1 and 2 are accepted; any other value is consumed from the input but
        // dropped, so a 5 on the wire leaves directCtlType at its previous value.
        int value = input.readInt32();
        switch (value) {
          case 0:
          case 1:
          case 2:
            directCtlType = value;
            break;
        }
      } else if (tag == 24) {
        enableRepeating = input.readBool();
      } else if (tag == 34) {
        // Tag 34 is field 4 length-delimited; the run of consecutive tag-34 entries is counted up
        // front so keyItems is reallocated once, and existing entries are copied first so the new
        // ones are appended after them.
        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
        int i = keyItems == null ? 0 : keyItems.length;
        WidgetLayout[] newKeyItems = new WidgetLayout[i + arrayLength];
        if (i != 0) {
          java.lang.System.arraycopy(keyItems, 0, newKeyItems, 0, i);
        }
        for (; i < newKeyItems.length - 1; i++) {
          newKeyItems[i] = new WidgetLayout();
          input.readMessage(newKeyItems[i]);
          // Consumes the tag of the next entry in the run; the last element is read outside the
          // loop so the outer loop's readTag sees the tag after the run.
          input.readTag();
        }
        newKeyItems[i] = new WidgetLayout();
        input.readMessage(newKeyItems[i]);
        keyItems = newKeyItems;
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (index != 0) {
      output.writeInt32(1, index);
    }
    if (directCtlType != 0) {
      output.writeInt32(2, directCtlType);
    }
    if (enableRepeating != false) {
      output.writeBool(3, enableRepeating);
    }
    if (keyItems != null && keyItems.length > 0) {
      for (int i = 0; i < keyItems.length; i++) {
        WidgetLayout keyItem = keyItems[i];
        if (keyItem != null) {
          output.writeMessage(4, keyItem);
        }
      }
    }
    super.writeTo(output);
  }
}
