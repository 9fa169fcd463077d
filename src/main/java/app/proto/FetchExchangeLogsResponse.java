/*
 * Holds one page of exchange log entries: total, page and size integers plus a repeated NewsItem
 * record list, as fields 1 to 4. The constructor points record at a shared zero-length NewsItem
 * array, created once under the library's lazy-init lock, so a fresh instance has a non-null empty
 * list. mergeFrom appends parsed records to that array. computeSerializedSize and writeTo skip
 * zeros and null elements in matching order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchExchangeLogsResponse extends MessageNano {
  public int total;

  public int page;

  public int size;

  public NewsItem[] record;

  public FetchExchangeLogsResponse() {
    total = 0;
    page = 0;
    size = 0;
    // Lazily initializes the shared empty array
    if (NewsItem._emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // The second check under the lock stops two threads that both saw null from each assigning
        // their own array.
        if (NewsItem._emptyArray == null) {
          NewsItem._emptyArray = new NewsItem[0];
        }
      }
    }
    record = NewsItem._emptyArray;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    // This local size shadows the size field, so the field is read as this.size below.
    int size = super.computeSerializedSize();
    if (total != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, total);
    }
    if (page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, page);
    }
    if (this.size != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.size);
    }
    if (record != null && record.length > 0) {
      for (int i = 0; i < record.length; i++) {
        NewsItem element = record[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, element);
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
        case 16: {
          page = input.readInt32();
          break;
        }
        case 24: {
          // Here size means the field, since this method has no local of that name.
          size = input.readInt32();
          break;
        }
        case 34: {
          // Tag 34 is field 4, length-delimited. The array grows by the number of back-to-back
          // record entries; for example, 0 existing plus 2 ahead gives length 2.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = record == null ? 0 : record.length;
          NewsItem[] newArray = new NewsItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(record, 0, newArray, 0, i);
          }
          // readTag between elements consumes the repeated 34 tag. The last element skips it so
          // the outer loop reads the next field's tag.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NewsItem();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new NewsItem();
          input.readMessage(newArray[i]);
          record = newArray;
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
    if (page != 0) {
      output.writeInt32(2, page);
    }
    // Bare size here is the field, since writeTo declares no local size.
    if (size != 0) {
      output.writeInt32(3, size);
    }
    if (record != null && record.length > 0) {
      for (int i = 0; i < record.length; i++) {
        NewsItem element = record[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    super.writeTo(output);
  }
}
