/*
 * Carries a count, a string and a list of FollowUser messages, and converts them to and from the
 * protobuf wire format. computeSerializedSize and writeTo check the same fields in the same order,
 * so the size computed in advance matches the bytes written. mergeFrom appends incoming FollowUser
 * entries after any already held instead of replacing the list.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TopConcernList extends MessageNano {

  public int total = 0; //置顶关注用户总数
  public String content = "";
  /**
   * Starts as the shared array from FollowUser.emptyArray(); replace it rather than modify it in
   * place.
   */
  public FollowUser[] topNewConcern = FollowUser.emptyArray(); //置顶FOLLOWUSER

  public TopConcernList() {
    cachedSize = -1;
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (total != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, total);
    }
    if (!content.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, content);
    }
    // A null array adds nothing, and null elements are skipped here and in writeTo.
    if (topNewConcern != null && topNewConcern.length > 0) {
      for (int i = 0; i < topNewConcern.length; i++) {
        FollowUser element = topNewConcern[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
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
        case 8: {
          total = input.readInt32();
          break;
        }
        case 18: {
          content = input.readString();
          break;
        }
        case 26: {
          // Tag 26 is field 3 with the length-delimited wire type. The look-ahead counts the
          // consecutive field-3 entries. With an empty array and 4 incoming, slots 0 to 2 are each
          // followed by readTag to consume the next repeated tag. Slot 3 is read alone, so the
          // outer loop picks up the following tag.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 26);
          int i = topNewConcern == null ? 0 : topNewConcern.length;
          FollowUser[] newArray = new FollowUser[i + arrayLength];
          if (i != 0) {
            System.arraycopy(topNewConcern, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new FollowUser();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new FollowUser();
          input.readMessage(newArray[i]);
          // The field is swapped for the new array only after every entry has been read, so an
          // exception from readMessage leaves the old array in place.
          topNewConcern = newArray;
          break;
        }
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (total != 0) {
      output.writeInt32(1, total);
    }
    if (!content.equals("")) {
      output.writeString(2, content);
    }
    if (topNewConcern != null && topNewConcern.length > 0) {
      for (int i = 0; i < topNewConcern.length; i++) {
        FollowUser element = topNewConcern[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    super.writeTo(output);
  }
}
