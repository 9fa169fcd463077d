/*
 * Carries a list of SeatMessage entries as field 1 and a visitor count as field 2 in protobuf
 * form. mergeFrom appends decoded seats to the current array and overwrites the count.
 * computeSerializedSize and writeTo skip null seats and a zero count with identical checks, so the
 * reported size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SeatStatus extends MessageNano {

  public SeatMessage[] seats;
  public int visitorCount;

  public SeatStatus() {
    seats = SeatMessage.emptyArray();
    visitorCount = 0;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (seats != null && seats.length > 0) {
      for (int i = 0; i < seats.length; i++) {
        SeatMessage seat = seats[i];
        if (seat != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, seat);
        }
      }
    }
    if (visitorCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, visitorCount);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      if (tag == 10) {
        // Tag 10 is field 1 length-delimited; counting the consecutive run first lets the array be
        // resized once, and the loop calls readTag after every element but the last to consume the
        // tags inside the run.
        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        int i = seats == null ? 0 : seats.length;
        SeatMessage[] newSeats = new SeatMessage[i + arrayLength];
        if (i != 0) {
          java.lang.System.arraycopy(seats, 0, newSeats, 0, i);
        }
        for (; i < newSeats.length - 1; i++) {
          newSeats[i] = new SeatMessage();
          input.readMessage(newSeats[i]);
          input.readTag();
        }
        newSeats[i] = new SeatMessage();
        input.readMessage(newSeats[i]);
        seats = newSeats;
      } else if (tag == 16) {
        // Tag 16 is field 2 as a varint.
        visitorCount = input.readInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (seats != null && seats.length > 0) {
      for (int i = 0; i < seats.length; i++) {
        SeatMessage seat = seats[i];
        if (seat != null) {
          output.writeMessage(1, seat);
        }
      }
    }
    if (visitorCount != 0) {
      output.writeInt32(2, visitorCount);
    }
    super.writeTo(output);
  }
}
