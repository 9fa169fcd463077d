/*
 * Protobuf nano response with a total count (field 1) and a repeated list of Game messages (field
 * 2). The constructor sets games to a zero-length array shared through Game.lazyInstances, which
 * is created once under the library's lazy-init lock. writeTo emits the non-null elements in
 * order, and computeSerializedSize totals their sizes with the same walk. mergeFrom appends each
 * run of field-2 entries to the current array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameListResponse3 extends MessageNano {
    public int total = 0;
    public Game[] games;

    public GameListResponse3() {
        // The null test is made before and again inside the lock, so only the first thread to take
        // the lock creates the array and later threads find it already set.
        if (Game.lazyInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (Game.lazyInstances == null) {
                    Game.lazyInstances = new Game[0];
                }
            }
        }
        // A zero-length array has no slots to change, so every instance can share it; mergeFrom
        // replaces the reference with a new array and never writes into this one.
        this.games = Game.lazyInstances;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.total;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        Game[] gameArr = this.games;
        // Null elements are skipped here and in computeSerializedSize alike, keeping the two in
        // step.
        if (gameArr != null && gameArr.length > 0) {
            int i2 = 0;
            while (true) {
                Game[] gameArr2 = this.games;
                if (i2 >= gameArr2.length) {
                    break;
                }
                Game element = gameArr2[i2];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                i2++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.total;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        Game[] gameArr = this.games;
        if (gameArr != null && gameArr.length > 0) {
            int i2 = 0;
            while (true) {
                Game[] gameArr2 = this.games;
                if (i2 >= gameArr2.length) {
                    break;
                }
                Game element = gameArr2[i2];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i2++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.total = input.readInt32();
            } else if (tag == 18) {
                // Counts the consecutive field-2 tags ahead; e.g. 1 stored game plus 2 on the wire
                // gives a length-3 array, with slots 1 and 2 read below.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.games == null ? 0 : this.games.length;
                Game[] newArray = new Game[arrayLength + i];
                if (i != 0) {
                    System.arraycopy(this.games, 0, newArray, 0, i);
                }
                // For each element except the last, readMessage fills it and readTag consumes the
                // repeated field-2 tag that comes before the next element.
                while (i < newArray.length - 1) {
                    newArray[i] = new Game();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The final element leaves its following tag unread so the outer loop can handle
                // whatever field comes next.
                newArray[i] = new Game();
                input.readMessage(newArray[i]);
                this.games = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
