/*
 * Describes a countdown as a protobuf nano message: a seconds value (field 1), a repeated list of
 * GameValuePair messages (field 2) and an int total (field 3). computeSerializedSize and writeTo
 * share one skip rule (zero scalars and null list entries are omitted), so the computed size
 * matches the bytes written. mergeFrom overwrites the scalars and appends list entries to the
 * existing array, which the constructor sets to a shared zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountdownList extends MessageNano {

  public long beforeEndSecs = 0L;
  /**
   * Repeated field 2; never null after construction, but may be set to null, which both size and
   * write paths accept.
   */
  public GameValuePair[] values;
  public int total;

  public CountdownList() {
    // Double-checked lazy init under the library's shared lock, so every instance points at the
    // same zero-length array.
    if (GameValuePair._emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (GameValuePair._emptyArray == null) {
          GameValuePair._emptyArray = new GameValuePair[0];
        }
      }
    }
    values = GameValuePair._emptyArray;
    total = 0;
    // -1 forces the serialized size to be recomputed on the next request.
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A zero beforeEndSecs is omitted; a negative long still costs 10 varint bytes plus the tag
    // byte.
    if (beforeEndSecs != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, beforeEndSecs);
    }
    if (values != null && values.length > 0) {
      for (int i = 0; i < values.length; i++) {
        final GameValuePair value = values[i];
        if (value != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, value);
        }
      }
    }
    if (total != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, total);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
      switch (tag) {
        case 8: {
          beforeEndSecs = input.readInt64();
          break;
        }
        case 18: {
          // Counts the run of consecutive tag-18 entries; with 1 existing pair and 2 incoming, the
          // merged array has 3 slots and only slots 1 and 2 are parsed.
          final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = values == null ? 0 : values.length;
          final GameValuePair[] newArray = new GameValuePair[i + arrayLength];
          if (i != 0) {
            System.arraycopy(values, 0, newArray, 0, i);
          }
          // readTag after each non-last entry consumes the next tag-18 header; the last entry
          // leaves the following tag for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new GameValuePair();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new GameValuePair();
          input.readMessage(newArray[i]);
          values = newArray;
          break;
        }
        case 24: {
          total = input.readInt32();
          break;
        }
        default: {
          // A false return, as at an end-group tag, ends parsing early with the fields read so
          // far.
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
    if (beforeEndSecs != 0L) {
      output.writeInt64(1, beforeEndSecs);
    }
    if (values != null && values.length > 0) {
      for (int i = 0; i < values.length; i++) {
        final GameValuePair value = values[i];
        if (value != null) {
          output.writeMessage(2, value);
        }
      }
    }
    if (total != 0) {
      output.writeInt32(3, total);
    }
    super.writeTo(output);
  }
}
