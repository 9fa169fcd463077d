/*
 * Combines a nested CollectionInfo message at field 1 with a creatorName string at field 3 and a
 * boolean at field 4. A null base, an empty name and false are all omitted from output. mergeFrom
 * builds base or merges into it as its bytes arrive, and skips every other tag, including any
 * field 2 data, since no case handles it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameRoomInfo extends MessageNano {
  /**
   * Shared empty array, created once under the library-wide lazy-init lock.
   */
  public static volatile GameRoomInfo[] _emptyArray;
  public static GameRoomInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GameRoomInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public CollectionInfo base;

  // 房间创建者名称
  public String creatorName;

  // 是否已进入游戏
  public boolean isGameIn;

  /**
   * base starts null, meaning absent; it is only allocated when field 1 appears in input or a
   * caller assigns it.
   */
  public GameRoomInfo() {
    base = null;
    creatorName = "";
    isGameIn = false;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The nested size is the tag, a length prefix and base's own serialized size, so edits inside
    // base change this total.
    if (this.base != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.base);
    }
    if (!this.creatorName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.creatorName);
    }
    if (this.isGameIn != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.isGameIn);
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
        case 10: {
          // If field 1 appears more than once, or base was already set, readMessage merges the new
          // bytes into the existing object instead of replacing it: later scalar values overwrite,
          // absent ones survive.
          if (this.base == null) {
            this.base = new CollectionInfo();
          }
          input.readMessage(this.base);
          break;
        }
        case 26: {
          this.creatorName = input.readString();
          break;
        }
        case 32: {
          this.isGameIn = input.readBool();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.base != null) {
      output.writeMessage(1, this.base);
    }
    if (!this.creatorName.equals("")) {
      output.writeString(3, this.creatorName);
    }
    if (this.isGameIn != false) {
      output.writeBool(4, this.isGameIn);
    }
    super.writeTo(output);
  }
}
