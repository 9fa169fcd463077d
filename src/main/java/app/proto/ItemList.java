/*
 * Pairs a total count (field 1) with a repeated list of GameRoomInfo messages (field 2) in
 * protobuf nano form. Each list element is a length-delimited nested message. Null entries are
 * skipped both when sizing and when writing, so the written list can be shorter than the array.
 * mergeFrom appends parsed entries after any items already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList extends MessageNano {
    public int total = 0;
    public GameRoomInfo[] items = GameRoomInfo.emptyArray();

    public ItemList() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.total != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
        }
        if (this.items != null && this.items.length > 0) {
            int i = 0;
            while (i < this.items.length) {
                GameRoomInfo roomInfo3 = this.items[i];
                if (roomInfo3 != null) {
                    // computeMessageSize adds the tag byte, the length varint and the nested
                    // message's own size, and computing that size caches it for writeMessage.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, roomInfo3);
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
            if (readTag != 0) {
                if (readTag != 8) {
                    // Tag 18 is field 2 with length-delimited wire type; tag 8 is field 1 as a
                    // varint.
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        // Counts this entry and the tag-18 entries immediately after it; e.g.
                        // three in a row with 1 item already held give a 4-slot array with the old
                        // item first.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                        int length = this.items == null ? 0 : this.items.length;
                        GameRoomInfo[] roomInfo3Arr = new GameRoomInfo[(length + repeatedFieldArrayLength)];
                        if (length != 0) {
                            System.arraycopy(this.items, 0, roomInfo3Arr, 0, length);
                        }
                        while (length < roomInfo3Arr.length - 1) {
                            roomInfo3Arr[length] = new GameRoomInfo();
                            // readMessage reads the length prefix and parses the nested message
                            // within that limit; the following readTag consumes the next entry's
                            // tag, already known to be 18 from the count.
                            codedInputByteBufferNano.readMessage(roomInfo3Arr[length]);
                            codedInputByteBufferNano.readTag();
                            length++;
                        }
                        // The last entry is read without calling readTag, leaving the tag after
                        // the run for the outer loop.
                        roomInfo3Arr[length] = new GameRoomInfo();
                        codedInputByteBufferNano.readMessage(roomInfo3Arr[length]);
                        this.items = roomInfo3Arr;
                    }
                } else {
                    this.total = codedInputByteBufferNano.readInt32();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.total != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.total);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                GameRoomInfo roomInfo3 = this.items[i];
                if (roomInfo3 != null) {
                    codedOutputByteBufferNano.writeMessage(2, roomInfo3);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
