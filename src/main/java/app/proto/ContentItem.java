/*
 * Holds one content entry as a protobuf nano message and converts it to and from the wire format.
 * Scalar fields use field numbers 1 to 5 and 7 to 9, and the repeated nested messages use 6 and 10
 * to 12. computeSerializedSize and writeTo walk the fields in the same order and skip the same
 * default values and null elements, so the size one reports matches the bytes the other writes.
 * mergeFrom reads tags until the input ends, overwrites scalars and appends repeated entries to
 * the arrays already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ContentItem extends MessageNano {

  public static volatile ContentItem[] emptyArray;

  /**
   * 内容id
   */
  public long id = 0L;
  /**
   * 内容标题
   */
  public String name = "";
  /**
   * 封面图片
   */
  public String cover = "";
  /**
   * 视频
   */
  public String video = "";
  /**
   * 类型
   */
  public int type = 0;
  /**
   * 相关游戏列表
   */
  public GameInfo2[] gameInfos = GameInfo2.emptyArray();
  /**
   * 内容摘要
   */
  public String desc = "";
  /**
   * 目标id
   */
  public long targetId = 0L;
  /**
   * 目标地址
   */
  public String targetUrl = "";
  /**
   * Repeated field 10; it starts as a shared zero-length array, so a fresh item serializes no
   * collections.
   */
  public CollectionInfo[] collections = CollectionInfo.getEmptyArray();
  /**
   * Repeated field 11; the constructor points it at one shared zero-length array rather than
   * leaving it null.
   */
  public BannerItem[] banners;
  public SimulatorInfo[] simulatorInfos;

  /**
   * Sets the array defaults before any parsing, so mergeFrom appends to a zero-length array and
   * not a null one.
   */
  public ContentItem() {
    // Double-checked lazy init: the unlocked test skips the lock once the array exists, and the
    // second test inside the lock keeps two threads from each creating their own.
    if (BannerItem._emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (BannerItem._emptyArray == null) {
          BannerItem._emptyArray = new BannerItem[0];
        }
      }
    }
    banners = BannerItem._emptyArray;
    simulatorInfos = SimulatorInfo.emptyArray();
    // -1 marks the serialized size as not yet computed, so the first size request runs
    // computeSerializedSize instead of using a stale value.
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Zero and empty-string values are left off the wire, and a reader sees them as the defaults
    // anyway.
    if (id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, id);
    }
    if (!name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, name);
    }
    if (!cover.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, cover);
    }
    if (!video.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, video);
    }
    if (type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, type);
    }
    // Null entries inside a repeated array are skipped here and in writeTo alike, so they add no
    // size and emit no bytes.
    if (gameInfos != null && gameInfos.length > 0) {
      for (int j = 0; j < gameInfos.length; j++) {
        final GameInfo2 gameInfo = gameInfos[j];
        if (gameInfo != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(6, gameInfo);
        }
      }
    }
    if (!desc.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, desc);
    }
    if (targetId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(8, targetId);
    }
    if (!targetUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, targetUrl);
    }
    if (collections != null && collections.length > 0) {
      for (int j = 0; j < collections.length; j++) {
        final CollectionInfo collection = collections[j];
        if (collection != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(10, collection);
        }
      }
    }
    if (banners != null && banners.length > 0) {
      for (int j = 0; j < banners.length; j++) {
        final BannerItem banner = banners[j];
        if (banner != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(11, banner);
        }
      }
    }
    if (simulatorInfos != null && simulatorInfos.length > 0) {
      for (int i = 0; i < simulatorInfos.length; i++) {
        final SimulatorInfo info = simulatorInfos[i];
        if (info != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(12, info);
        }
      }
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
      switch (tag) {
        case 8: {
          id = input.readInt64();
          break;
        }
        case 18: {
          name = input.readString();
          break;
        }
        case 26: {
          cover = input.readString();
          break;
        }
        case 34: {
          video = input.readString();
          break;
        }
        // Only values 0 through 9 are kept for type; any other number is read to move past it and
        // then dropped, so type keeps its previous value.
        case 40: {
          final int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
              type = value;
              break;
            }
          }
          break;
        }
        case 50: {
          // The helper counts how many tag-50 entries follow in a row and rewinds; with 2 existing
          // items and 3 incoming ones, the new array has length 5 and slots 2 to 4 are filled.
          final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          int j = gameInfos == null ? 0 : gameInfos.length;
          final GameInfo2[] newArray = new GameInfo2[j + arrayLength];
          if (j != 0) {
            System.arraycopy(gameInfos, 0, newArray, 0, j);
          }
          // Every entry but the last is followed by a readTag that consumes the next tag-50
          // header, which the counting helper guaranteed is present.
          for (; j < newArray.length - 1; j++) {
            newArray[j] = new GameInfo2();
            input.readMessage(newArray[j]);
            input.readTag();
          }
          // The last entry is read without consuming a tag, so the outer loop reads the next
          // field's tag itself.
          newArray[j] = new GameInfo2();
          input.readMessage(newArray[j]);
          gameInfos = newArray;
          break;
        }
        case 58: {
          desc = input.readString();
          break;
        }
        case 64: {
          targetId = input.readInt64();
          break;
        }
        case 74: {
          targetUrl = input.readString();
          break;
        }
        case 82: {
          final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
          int j = collections == null ? 0 : collections.length;
          final CollectionInfo[] newArray = new CollectionInfo[j + arrayLength];
          if (j != 0) {
            System.arraycopy(collections, 0, newArray, 0, j);
          }
          for (; j < newArray.length - 1; j++) {
            newArray[j] = new CollectionInfo();
            input.readMessage(newArray[j]);
            input.readTag();
          }
          newArray[j] = new CollectionInfo();
          input.readMessage(newArray[j]);
          collections = newArray;
          break;
        }
        case 90: {
          final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
          int j = banners == null ? 0 : banners.length;
          final BannerItem[] newArray = new BannerItem[j + arrayLength];
          if (j != 0) {
            System.arraycopy(banners, 0, newArray, 0, j);
          }
          for (; j < newArray.length - 1; j++) {
            newArray[j] = new BannerItem();
            input.readMessage(newArray[j]);
            input.readTag();
          }
          newArray[j] = new BannerItem();
          input.readMessage(newArray[j]);
          banners = newArray;
          break;
        }
        case 98: {
          final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
          int j = simulatorInfos == null ? 0 : simulatorInfos.length;
          final SimulatorInfo[] newArray = new SimulatorInfo[j + arrayLength];
          if (j != 0) {
            System.arraycopy(simulatorInfos, 0, newArray, 0, j);
          }
          for (; j < newArray.length - 1; j++) {
            newArray[j] = new SimulatorInfo();
            input.readMessage(newArray[j]);
            input.readTag();
          }
          newArray[j] = new SimulatorInfo();
          input.readMessage(newArray[j]);
          simulatorInfos = newArray;
          break;
        }
        default: {
          // Unrecognised tags are skipped; if the skip returns false, as at an end-group tag,
          // parsing stops and returns what has been read so far.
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
    if (id != 0L) {
      output.writeInt64(1, id);
    }
    if (!name.equals("")) {
      output.writeString(2, name);
    }
    if (!cover.equals("")) {
      output.writeString(3, cover);
    }
    if (!video.equals("")) {
      output.writeString(4, video);
    }
    if (type != 0) {
      output.writeInt32(5, type);
    }
    if (gameInfos != null && gameInfos.length > 0) {
      for (int j = 0; j < gameInfos.length; j++) {
        final GameInfo2 gameInfo = gameInfos[j];
        if (gameInfo != null) {
          output.writeMessage(6, gameInfo);
        }
      }
    }
    if (!desc.equals("")) {
      output.writeString(7, desc);
    }
    if (targetId != 0L) {
      output.writeInt64(8, targetId);
    }
    if (!targetUrl.equals("")) {
      output.writeString(9, targetUrl);
    }
    if (collections != null && collections.length > 0) {
      for (int j = 0; j < collections.length; j++) {
        final CollectionInfo collection = collections[j];
        if (collection != null) {
          output.writeMessage(10, collection);
        }
      }
    }
    if (banners != null && banners.length > 0) {
      for (int j = 0; j < banners.length; j++) {
        final BannerItem banner = banners[j];
        if (banner != null) {
          output.writeMessage(11, banner);
        }
      }
    }
    if (simulatorInfos != null && simulatorInfos.length > 0) {
      for (int i = 0; i < simulatorInfos.length; i++) {
        final SimulatorInfo info = simulatorInfos[i];
        if (info != null) {
          output.writeMessage(12, info);
        }
      }
    }
    super.writeTo(output);
  }
}
