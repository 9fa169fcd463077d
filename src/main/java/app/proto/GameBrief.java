/*
 * Carries a game's id, icon and name as fields 1 to 3 of a protobuf nano message.
 * computeSerializedSize and writeTo both leave out a zero id and empty strings, so the reported
 * size matches the bytes written, and mergeFrom overwrites each field from the tag it reads.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameBrief extends MessageNano {

  public static volatile GameBrief[] emptyArray;

  public long gameId = 0L;
  public String gameIcon = "";
  public String gameName = "";

  public GameBrief() {
    // -1 marks the cached size as not yet computed.
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: gameId = 1 adds 2 bytes, one for the tag and one for the varint.
    if (gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
    }
    if (!gameIcon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, gameIcon);
    }
    if (!gameName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, gameName);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Tags 8, 18 and 26 are fields 1, 2 and 3; 8 is a varint and the other two are
    // length-delimited strings.
    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
      switch (tag) {
        case 8: {
          gameId = input.readInt64();
          break;
        }
        case 18: {
          gameIcon = input.readString();
          break;
        }
        case 26: {
          gameName = input.readString();
          break;
        }
        default: {
          // Unknown fields are skipped; a false return, as at an end-group tag, stops parsing with
          // the values read so far.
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
    // Same order and default checks as computeSerializedSize.
    if (gameId != 0L) {
      output.writeInt64(1, gameId);
    }
    if (!gameIcon.equals("")) {
      output.writeString(2, gameIcon);
    }
    if (!gameName.equals("")) {
      output.writeString(3, gameName);
    }
    super.writeTo(output);
  }
}
