/*
 * Carries a total count, a single CommentItem and a repeated list of CommentItem messages as
 * fields 1, 2 and 3. mergeFrom reads tags until input ends and merges into the values already
 * present. A second detail entry fills the same object, and comments entries are appended to the
 * existing array. computeSerializedSize and writeTo walk the fields in the same order and skip
 * zero, null and null array elements, so the computed size equals the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommentPage2 extends MessageNano {
  public int total;

  public CommentItem detail;
  public CommentItem[] comments;

  public CommentPage2() {
    total = 0;
    detail = null;
    comments = CommentItem.emptyArray();
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (total != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, total);
    }
    if (detail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
    }
    // Null elements are skipped here and in writeTo alike, which keeps the computed size equal to
    // the written bytes.
    if (comments != null && comments.length > 0) {
      for (int i = 0; i < comments.length; i++) {
        CommentItem element = comments[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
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
        case 8: {
          total = input.readInt32();
          break;
        }
        case 18: {
          // Reusing an existing detail means a later field-2 entry merges into it instead of
          // replacing it.
          if (detail == null) {
            detail = new CommentItem();
          }
          input.readMessage(detail);
          break;
        }
        case 26: {
          // Counts how many consecutive tag-26 entries lie ahead. For example, 2 existing comments
          // and 3 entries ahead give a new array of length 5.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = comments == null ? 0 : comments.length;
          CommentItem[] newArray =
                  new CommentItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(comments, 0, newArray, 0, i);
          }
          // Each pass except the last also consumes the next tag, which is known to be 26. The
          // final element's following tag is left for the outer loop's readTag. With length 5 and
          // i starting at 2, indices 2 and 3 are read here and index 4 below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new CommentItem();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new CommentItem();
          input.readMessage(newArray[i]);
          comments = newArray;
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (total != 0) {
      output.writeInt32(1, total);
    }
    if (detail != null) {
      output.writeMessage(2, detail);
    }
    if (comments != null && comments.length > 0) {
      for (int i = 0; i < comments.length; i++) {
        CommentItem element = comments[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    super.writeTo(output);
  }
}
