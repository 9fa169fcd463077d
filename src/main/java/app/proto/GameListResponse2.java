/*
 * Protobuf nano response carrying an int32 total (field 1), a nested UserProfile header (field 2)
 * and a repeated list of GameOrderItem entries (field 3). The constructor points games at an empty
 * array shared through GameOrderItem._emptyArray. mergeFrom never writes into that array; it
 * builds a larger copy, so instances never see each other's entries. computeSerializedSize and
 * writeTo apply the same skip rules in the same field order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameListResponse2 extends MessageNano {
    public UserProfile header = null;
    public GameOrderItem[] games;
    public int total = 0;

    public GameListResponse2() {
        // Lazily create the shared empty array.
        if (GameOrderItem._emptyArray == null) {
            // The check is repeated inside the lock so that when two threads both pass the first
            // check, the array is still created only once.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (GameOrderItem._emptyArray == null) {
                    GameOrderItem._emptyArray = new GameOrderItem[0];
                }
            }
        }
        // An empty array serializes to nothing, just as null would.
        this.games = GameOrderItem._emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int total = this.total;
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, total);
        }
        UserProfile userProfile = this.header;
        if (userProfile != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, userProfile);
        }
        GameOrderItem[] games = this.games;
        // Null elements are skipped here and in writeTo, so fewer entries than games.length can be
        // written.
        if (games != null && games.length > 0) {
            int i = 0;
            while (true) {
                GameOrderItem[] current = this.games;
                if (i >= current.length) {
                    break;
                }
                GameOrderItem gameOrderItem = current[i];
                if (gameOrderItem != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, gameOrderItem);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.total = input.readInt32();
            } else if (tag == 18) {
                // A second header occurrence merges into the existing UserProfile instead of
                // replacing it.
                if (this.header == null) {
                    this.header = new UserProfile();
                }
                input.readMessage(this.header);
            } else if (tag == 26) {
                // Tag 26 is field 3, length-delimited. The count covers this entry and the run of
                // identical tags right after it, without consuming them. With 0 existing games and
                // 2 entries, newLength is 2: index 0 is read together with the next tag, and index
                // 1 is read last.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                GameOrderItem[] games = this.games;
                int length = games == null ? 0 : games.length;
                int newLength = arrayLength + length;
                GameOrderItem[] newArray = new GameOrderItem[newLength];
                if (length != 0) {
                    System.arraycopy(games, 0, newArray, 0, length);
                }
                int i = length;
                for (; i < newLength - 1; i++) {
                    newArray[i] = new GameOrderItem();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                // The last element is read without consuming the following tag.
                newArray[i] = new GameOrderItem();
                input.readMessage(newArray[i]);
                this.games = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int total = this.total;
        if (total != 0) {
            output.writeInt32(1, total);
        }
        UserProfile userProfile = this.header;
        if (userProfile != null) {
            output.writeMessage(2, userProfile);
        }
        GameOrderItem[] games = this.games;
        if (games != null && games.length > 0) {
            int i = 0;
            while (true) {
                GameOrderItem[] current = this.games;
                if (i >= current.length) {
                    break;
                }
                GameOrderItem gameOrderItem = current[i];
                if (gameOrderItem != null) {
                    output.writeMessage(3, gameOrderItem);
                }
                i++;
            }
        }
        // Fields go out in the order 1, 2, 3, the same order in which computeSerializedSize sums
        // them.
        super.writeTo(output);
    }
}
