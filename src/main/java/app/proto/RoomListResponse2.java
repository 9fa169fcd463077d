/*
 * Holds a repeated list of RoomDetail messages under field 1. The constructor starts rooms at a
 * shared zero-length array. computeSerializedSize and writeTo step over null slots. mergeFrom
 * appends each run of consecutive field-1 entries to the existing array rather than replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomListResponse2 extends MessageNano {
    public RoomDetail[] rooms;

    public RoomListResponse2() {
        // Uses double-checked creation under the library lock, so every instance shares one empty
        // array until mergeFrom assigns a new one.
        if (RoomDetail._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (RoomDetail._emptyArray == null) {
                    RoomDetail._emptyArray = new RoomDetail[0];
                }
            }
        }
        this.rooms = RoomDetail._emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        RoomDetail[] roomDetailArr = this.rooms;
        // Each non-null room adds its own tag and length prefix, because repeated messages are not
        // packed.
        if (roomDetailArr != null && roomDetailArr.length > 0) {
            int i = 0;
            while (true) {
                RoomDetail[] roomDetailArr2 = this.rooms;
                if (i >= roomDetailArr2.length) {
                    break;
                }
                RoomDetail roomDetail = roomDetailArr2[i];
                if (roomDetail != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, roomDetail);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Counts how many field-1 tags follow back to back from here without consuming
                // them, so the array can be sized once for the whole run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                RoomDetail[] roomDetailArr = this.rooms;
                int length = roomDetailArr == null ? 0 : roomDetailArr.length;
                // With 2 rooms held and a run of 3 entries, the new array has 5 slots; slots 0 and
                // 1 are copied and slots 2 to 4 are read.
                RoomDetail[] roomDetailArr2 = new RoomDetail[length + repeatedFieldArrayLength];
                if (length != 0) {
                    System.arraycopy(roomDetailArr, 0, roomDetailArr2, 0, length);
                }
                // In that example the loop reads slots 2 and 3, and after each read readTag
                // consumes the next tag 10 of the run. Slot 4 is read below without consuming the
                // tag that follows, which the outer loop reads instead.
                while (length < roomDetailArr2.length - 1) {
                    roomDetailArr2[length] = new RoomDetail();
                    codedInputByteBufferNano.readMessage(roomDetailArr2[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                roomDetailArr2[length] = new RoomDetail();
                codedInputByteBufferNano.readMessage(roomDetailArr2[length]);
                this.rooms = roomDetailArr2;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        RoomDetail[] roomDetailArr = this.rooms;
        if (roomDetailArr != null && roomDetailArr.length > 0) {
            int i = 0;
            while (true) {
                RoomDetail[] roomDetailArr2 = this.rooms;
                if (i >= roomDetailArr2.length) {
                    break;
                }
                RoomDetail roomDetail = roomDetailArr2[i];
                if (roomDetail != null) {
                    // Null slots are skipped here and in the size count, so an array with gaps
                    // encodes as though the gaps were removed.
                    codedOutputByteBufferNano.writeMessage(1, roomDetail);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
