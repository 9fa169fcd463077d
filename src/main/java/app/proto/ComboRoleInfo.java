/*
 * Holds a list of role messages, an on/off flag and a seconds count, and converts them to and from
 * the protobuf wire format through the nano runtime. computeSerializedSize and writeTo must check
 * the same fields under the same conditions, so the size computed in advance matches the bytes
 * written. mergeFrom reads tags until the input ends, and it appends roles instead of replacing
 * them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ComboRoleInfo extends MessageNano {

  public RoleInfo[] roles;//连击角色
  public boolean isOpenCombo;//是否开启连击
  public int comboLeftSeconds;//连击相关数据有效时长（秒）

  public ComboRoleInfo() {
    // Lazily create the shared empty role array
    if (RoleInfo._emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (RoleInfo._emptyArray == null) {
          RoleInfo._emptyArray = new RoleInfo[0];
        }
      }
    }
    roles = RoleInfo._emptyArray;
    isOpenCombo = false;
    comboLeftSeconds = 0;
    // A cachedSize of -1 marks the size as not yet computed, so the runtime computes it before it
    // needs the length.
    cachedSize = -1;
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A null or empty roles array adds nothing, and null elements are skipped here and in writeTo
    // alike.
    if (roles != null && roles.length > 0) {
      for (int i = 0; i < roles.length; i++) {
        RoleInfo element = roles[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    // Fields at their default value (false or 0) are left out, so a reader cannot tell zero from
    // absent.
    if (isOpenCombo) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, isOpenCombo);
    }
    if (comboLeftSeconds != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(3, comboLeftSeconds);
    }
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // Done.
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            // Done.
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). The look-ahead
        // counts the consecutive field-1 entries. With 2 roles held and 3 incoming, the new array
        // has 5 slots. Slots 2 and 3 are each followed by readTag, and slot 4 is read alone so
        // that the outer loop reads the next tag.
        case 10: {
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
          int i = roles == null ? 0 : roles.length;
          RoleInfo[] newArray = new RoleInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(roles, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new RoleInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new RoleInfo();
          input.readMessage(newArray[i]);
          roles = newArray;
          break;
        }
        case 16: {
          isOpenCombo = input.readBool();
          break;
        }
        case 24: {
          comboLeftSeconds = input.readInt32();
          break;
        }
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (roles != null && roles.length > 0) {
      for (int i = 0; i < roles.length; i++) {
        RoleInfo element = roles[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (isOpenCombo) {
      output.writeBool(2, isOpenCombo);
    }
    if (comboLeftSeconds != 0) {
      output.writeInt32(3, comboLeftSeconds);
    }
    super.writeTo(output);
  }
}
