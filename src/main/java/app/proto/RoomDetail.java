/*
 * Describes a room, with id, name, nested game info, seat list, capacity, background, VIP flag and
 * visitor count, and converts it to and from protobuf wire form. mergeFrom merges nested game info
 * into an existing object and appends seats to those already present, so two calls on one instance
 * accumulate seats. writeTo and computeSerializedSize walk the same fields under the same
 * conditions, including skipping null seat entries, which keeps the computed size equal to the
 * bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomDetail extends MessageNano {
    public static volatile RoomDetail[] _emptyArray;

    public long roomId = 0;
    public String roomName = "";
    public GameInfo2 gameInfo = null;
    /**
     * Starts as the empty array from SeatMessage rather than null, though the read and write paths
     * still guard against null.
     */
    public app.proto.SeatMessage[] seats = app.proto.SeatMessage.emptyArray();
    public int maxUser = 0;
    public String background = "";
    public boolean isVip = false;
    public int visitorCount = 0;

    public RoomDetail() {
        super();
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom (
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
                    roomId = input.readInt64();
                    break;
                }
                case 18: {
                    roomName = input.readString();
                    break;
                }
                case 26: {
                    // An existing gameInfo is kept and merged into, so a second field 3 in the
                    // input updates it field by field instead of replacing it.
                    if (gameInfo == null) {
                        gameInfo = new GameInfo2();
                    }
                    input.readMessage(gameInfo);
                    break;
                }
                case 34: {
                    // Counts consecutive field 4 entries (tag 34 = 4*8 + 2) from here, so the seat
                    // array is grown once per run rather than once per seat.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = seats == null ? 0 : seats.length;
                    app.proto.SeatMessage[] newArray =
                            new app.proto.SeatMessage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(seats, 0, newArray, 0, i);
                    }
                    // Every seat but the last is followed by another tag 34, which readTag
                    // consumes so the next iteration starts at the seat's length prefix.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new app.proto.SeatMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final seat is read without consuming a following tag, leaving that tag
                    // for the outer loop.
                    newArray[i] = new app.proto.SeatMessage();
                    input.readMessage(newArray[i]);
                    seats = newArray;
                    break;
                }
                case 40: {
                    maxUser = input.readInt32();
                    break;
                }
                case 50: {
                    background = input.readString();
                    break;
                }
                case 56: {
                    // Tag 56 is field 7 as a varint; readBool treats any nonzero varint as true.
                    isVip = input.readBool();
                    break;
                }
                case 64: {
                    visitorCount = input.readInt32();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.roomId != 0) {
            output.writeInt64(1, this.roomId);
        }
        if (!this.roomName.equals("")) {
            output.writeString(2, this.roomName);
        }
        if (this.gameInfo != null) {
            output.writeMessage(3, this.gameInfo);
        }
        // Null entries are skipped rather than written, so an array with a null gap serializes as
        // the remaining seats only and reads back shorter.
        if (this.seats != null && this.seats.length > 0) {
            for (int i = 0; i < this.seats.length; i++) {
                app.proto.SeatMessage element = this.seats[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.maxUser != 0) {
            output.writeInt32(5, this.maxUser);
        }
        if (!this.background.equals("")) {
            output.writeString(6, this.background);
        }
        // false is the default and is not written.
        if (this.isVip != false) {
            output.writeBool(7, this.isVip);
        }
        if (this.visitorCount != 0) {
            output.writeInt32(8, this.visitorCount);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        if (!this.roomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.roomName);
        }
        if (this.gameInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.gameInfo);
        }
        if (this.seats != null && this.seats.length > 0) {
            for (int i = 0; i < this.seats.length; i++) {
                app.proto.SeatMessage element = this.seats[i];
                if (element != null) {
                    // Applies the same null check as writeTo so skipped seats add no bytes here
                    // either.
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.maxUser != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.maxUser);
        }
        if (!this.background.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.background);
        }
        if (this.isVip != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.isVip);
        }
        if (this.visitorCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.visitorCount);
        }
        return size;
    }

}
