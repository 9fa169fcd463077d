/*
 * Describes one file of a game: a 64-bit game id, an int32 index, and three strings for a
 * thumbnail URL, a file URL and a name, as fields 1 to 5. The strings start as "" rather than
 * null. Callers must keep them non-null, because computeSerializedSize and writeTo call equals on
 * each one. Defaults are omitted on write, so a decoder reads any absent field back as 0 or "".
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameFileInfo extends MessageNano {
  public static volatile GameFileInfo[] _emptyArray;

  public long gameId;

  public int index;

  public String thumbUrl;

  public String fileUrl;

  public String name;

  public GameFileInfo() {
    gameId = 0L;
    index = 0;
    thumbUrl = "";
    fileUrl = "";
    name = "";
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // 0L is the default and is omitted, so a decoder sees an absent gameId as 0.
    if (gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
    }
    if (index != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, index);
    }
    if (!thumbUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, thumbUrl);
    }
    if (!fileUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, fileUrl);
    }
    if (!name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, name);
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
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tags 8 and 16 are fields 1 and 2 as varints; 26, 34 and 42 are fields 3, 4 and 5 as
        // length-delimited strings.
        case 8: {
          gameId = input.readInt64();
          break;
        }
        case 16: {
          index = input.readInt32();
          break;
        }
        case 26: {
          thumbUrl = input.readString();
          break;
        }
        case 34: {
          fileUrl = input.readString();
          break;
        }
        case 42: {
          name = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (gameId != 0L) {
      output.writeInt64(1, gameId);
    }
    if (index != 0) {
      output.writeInt32(2, index);
    }
    if (!thumbUrl.equals("")) {
      output.writeString(3, thumbUrl);
    }
    if (!fileUrl.equals("")) {
      output.writeString(4, fileUrl);
    }
    if (!name.equals("")) {
      output.writeString(5, name);
    }
    super.writeTo(output);
  }
}
