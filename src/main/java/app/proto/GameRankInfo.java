/*
 * Pairs a nested GameInfo2 with two int values, value and rank, as fields 1 to 3 of a protobuf
 * nano message. The nested game is written only when non-null and is sized as a length-delimited
 * message. While parsing, repeated occurrences of field 1 merge into the same GameInfo2 instead of
 * replacing it, and the int fields are overwritten.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameRankInfo extends MessageNano {

  public static volatile GameRankInfo[] emptyArray;

  /**
   * Null means absent: it is neither counted nor written.
   */
  public GameInfo2 game = null;
  public int value = 0;
  public int rank = 0;

  public GameRankInfo() {
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (game != null) {
      // Counts the tag, the length prefix and the nested message's own size.
      size += CodedOutputByteBufferNano.computeMessageSize(1, game);
    }
    if (value != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, value);
    }
    if (rank != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, rank);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
      switch (tag) {
        // Tag 10 is field 1 length-delimited; an existing game object is reused, so a second
        // occurrence merges its fields into the first.
        case 10: {
          if (game == null) {
            game = new GameInfo2();
          }
          input.readMessage(game);
          break;
        }
        case 16: {
          // Tag 16 is field 2 and tag 24 is field 3, both varints.
          value = input.readInt32();
          break;
        }
        case 24: {
          rank = input.readInt32();
          break;
        }
        default: {
          // Stops parsing when skipping an unknown field returns false, as at an end-group tag.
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
    // Same order and null/zero checks as computeSerializedSize.
    if (game != null) {
      output.writeMessage(1, game);
    }
    if (value != 0) {
      output.writeInt32(2, value);
    }
    if (rank != 0) {
      output.writeInt32(3, rank);
    }
    super.writeTo(output);
  }
}
