/*
 * Describes a room as a protobuf-nano message on field numbers 1 to 17, with 11 unused. It holds
 * identifiers, type and status codes, a nested GameInfo2, a repeated list of SeatMessage entries,
 * counts, times, costs and two strings. computeSerializedSize and writeTo visit the fields in the
 * same order and skip the same default values, so the reported size matches the written bytes.
 * mergeFrom dispatches on the raw tag, checks the two enum-like ints, merges into an existing
 * gameInfo and grows the seats array one run of consecutive seat entries at a time.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomDetail2 extends MessageNano {
    public String background;
    public GameInfo2 gameInfo;
    public long gameStartTime;
    public boolean isSingle;
    public long missionCost;
    public long missionTotalCost;
    public long needGold;
    public long needWealth;
    public String roomName;
    public long roomStartTime;
    public int status;
    public int type;
    /**
     * roomId, visitorCount and maxSeats get their defaults from initializers, which run before the
     * constructor body sets the rest.
     */
    public long roomId = 0;
    /**
     * Seats start from SeatMessage.emptyArray() rather than null; mergeFrom appends decoded seats
     * after whatever this array already holds.
     */
    public SeatMessage[] seats = SeatMessage.emptyArray();
    public int visitorCount = 0;
    public long maxSeats = 0;

    public RoomDetail2() {
        this.type = 0;
        this.gameInfo = null;
        this.status = 0;
        this.roomStartTime = 0;
        this.gameStartTime = 0;
        this.needWealth = 0;
        this.needGold = 0;
        this.isSingle = false;
        this.roomName = "";
        this.background = "";
        this.missionCost = 0;
        this.missionTotalCost = 0;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long roomId = this.roomId;
        if (roomId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, roomId);
        }
        int type = this.type;
        if (type != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, type);
        }
        GameInfo2 gameInfo = this.gameInfo;
        if (gameInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, gameInfo);
        }
        int status = this.status;
        if (status != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, status);
        }
        SeatMessage[] seats = this.seats;
        // Each seat is written as its own field-5 entry, not packed. Null slots are skipped, so a
        // three-slot array with one null costs two entries.
        if (seats != null && seats.length > 0) {
            int index = 0;
            while (true) {
                // The array is re-read from the field on each pass, so the bound follows
                // this.seats rather than the local copy.
                SeatMessage[] currentSeats = this.seats;
                if (index >= currentSeats.length) {
                    break;
                }
                SeatMessage seat = currentSeats[index];
                if (seat != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, seat);
                }
                index++;
            }
        }
        int visitorCount = this.visitorCount;
        if (visitorCount != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, visitorCount);
        }
        long roomStartTime = this.roomStartTime;
        if (roomStartTime != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(7, roomStartTime);
        }
        long gameStartTime = this.gameStartTime;
        if (gameStartTime != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(8, gameStartTime);
        }
        long needWealth = this.needWealth;
        if (needWealth != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(9, needWealth);
        }
        long needGold = this.needGold;
        if (needGold != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(10, needGold);
        }
        long maxSeats = this.maxSeats;
        if (maxSeats != 0) {
            // Field 11 has no counterpart here, so the size jumps from field 10 to field 12,
            // matching writeTo.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(12, maxSeats);
        }
        boolean isSingle = this.isSingle;
        if (isSingle) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(13, isSingle);
        }
        // roomName and background must stay non-null because both are compared with equals; the
        // constructor sets them to empty.
        if (!this.roomName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(14, this.roomName);
        }
        if (!this.background.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(15, this.background);
        }
        long missionCost = this.missionCost;
        if (missionCost != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(16, missionCost);
        }
        long missionTotalCost = this.missionTotalCost;
        return missionTotalCost != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(17, missionTotalCost) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.roomId = input.readInt64();
            } else if (tag == 16) {
                int value = input.readInt32();
                // Only type 0, 1 or 2 is kept; any other value is consumed and ignored, and the
                // previous type stays.
                if (value == 0 || value == 1 || value == 2) {
                    this.type = value;
                }
            } else if (tag != 26) {
                if (tag == 32) {
                    int value2 = input.readInt32();
                    // status accepts only 0 or 1; other values are dropped.
                    if (value2 == 0 || value2 == 1) {
                        this.status = value2;
                    }
                } else if (tag != 42) {
                    if (tag == 48) {
                        // visitorCount and the long fields take any value without range checks.
                        this.visitorCount = input.readInt32();
                    } else if (tag == 56) {
                        this.roomStartTime = input.readInt64();
                    } else if (tag == 64) {
                        this.gameStartTime = input.readInt64();
                    } else if (tag == 72) {
                        this.needWealth = input.readInt64();
                    } else if (tag == 80) {
                        this.needGold = input.readInt64();
                    } else if (tag == 96) {
                        // Tag 96 is field 12 as a varint. Tag 88, which would be field 11, is not
                        // matched and goes to the unknown-field skip.
                        this.maxSeats = input.readInt64();
                    } else if (tag == 104) {
                        this.isSingle = input.readBool();
                    } else if (tag == 114) {
                        this.roomName = input.readString();
                    } else if (tag == 122) {
                        this.background = input.readString();
                    } else if (tag == 128) {
                        this.missionCost = input.readInt64();
                    } else if (tag == 136) {
                        this.missionTotalCost = input.readInt64();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // getRepeatedFieldArrayLength counts how many field-5 entries follow back to
                    // back, starting with the current one, and returns the stream to where it was,
                    // so the array is sized once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    SeatMessage[] oldSeats = this.seats;
                    int length = oldSeats == null ? 0 : oldSeats.length;
                    // Worked case: with 2 seats already held and 3 consecutive seat entries,
                    // newLength is 5, slots 0 and 1 are copied, and slots 2, 3 and 4 are filled
                    // from the input.
                    int newLength = arrayLength + length;
                    SeatMessage[] newSeats = new SeatMessage[newLength];
                    if (length != 0) {
                        // Old seats are copied only when there are some; with a null or empty
                        // array the run fills from slot 0.
                        System.arraycopy(oldSeats, 0, newSeats, 0, length);
                    }
                    // Inside the loop, each readTag consumes the 42 that comes before the next
                    // seat. The last seat is read after the loop without that call, so the outer
                    // loop's readTag sees the following field.
                    while (length < newLength - 1) {
                        newSeats[length] = new SeatMessage();
                        input.readMessage(newSeats[length]);
                        input.readTag();
                        length++;
                    }
                    newSeats[length] = new SeatMessage();
                    input.readMessage(newSeats[length]);
                    this.seats = newSeats;
                }
            } else {
                // An existing gameInfo is reused, so repeated field-3 entries merge into one
                // object instead of the last one winning.
                if (this.gameInfo == null) {
                    this.gameInfo = new GameInfo2();
                }
                input.readMessage(this.gameInfo);
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeInt64(1, roomId);
        }
        int type = this.type;
        if (type != 0) {
            output.writeInt32(2, type);
        }
        GameInfo2 gameInfo = this.gameInfo;
        if (gameInfo != null) {
            output.writeMessage(3, gameInfo);
        }
        int status = this.status;
        if (status != 0) {
            output.writeInt32(4, status);
        }
        SeatMessage[] seats = this.seats;
        // Mirrors the seat loop in computeSerializedSize; both must skip the same null slots, or
        // the cached size and the written bytes disagree.
        if (seats != null && seats.length > 0) {
            int index = 0;
            while (true) {
                SeatMessage[] currentSeats = this.seats;
                if (index >= currentSeats.length) {
                    break;
                }
                SeatMessage seat = currentSeats[index];
                if (seat != null) {
                    output.writeMessage(5, seat);
                }
                index++;
            }
        }
        int visitorCount = this.visitorCount;
        if (visitorCount != 0) {
            output.writeInt32(6, visitorCount);
        }
        long roomStartTime = this.roomStartTime;
        if (roomStartTime != 0) {
            output.writeInt64(7, roomStartTime);
        }
        long gameStartTime = this.gameStartTime;
        if (gameStartTime != 0) {
            output.writeInt64(8, gameStartTime);
        }
        long needWealth = this.needWealth;
        if (needWealth != 0) {
            output.writeInt64(9, needWealth);
        }
        long needGold = this.needGold;
        if (needGold != 0) {
            output.writeInt64(10, needGold);
        }
        long maxSeats = this.maxSeats;
        if (maxSeats != 0) {
            output.writeInt64(12, maxSeats);
        }
        boolean isSingle = this.isSingle;
        if (isSingle) {
            output.writeBool(13, isSingle);
        }
        if (!this.roomName.equals("")) {
            output.writeString(14, this.roomName);
        }
        if (!this.background.equals("")) {
            output.writeString(15, this.background);
        }
        long missionCost = this.missionCost;
        if (missionCost != 0) {
            output.writeInt64(16, missionCost);
        }
        long missionTotalCost = this.missionTotalCost;
        if (missionTotalCost != 0) {
            output.writeInt64(17, missionTotalCost);
        }
        super.writeTo(output);
    }
}
