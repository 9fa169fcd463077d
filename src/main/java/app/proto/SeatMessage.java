/*
 * Describes a seat as a protobuf message with a lock flag, a nested PlayerInfo, a position and a
 * friend flag. Booleans are sized and written only when true, and the player only when non-null,
 * in field order 1 to 4 in both computeSerializedSize and writeTo. A static emptyArray() hands out
 * one shared zero-length SeatMessage array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SeatMessage extends MessageNano {
    /**
     * volatile makes the array assigned inside the lock visible to threads that read it without
     * locking.
     */
    public static volatile SeatMessage[] _emptyArray;
    public boolean lock = false;
    public PlayerInfo player = null;
    public int position = 0;
    public boolean isFriend = false;

    public SeatMessage() {
        this.cachedSize = -1;
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the array exists, and
     * the inner one stops a second thread from replacing it.
     */
    public static SeatMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SeatMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A false flag is omitted, so readers get false from the field default.
        if (this.lock) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.lock);
        }
        if (this.player != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.player);
        }
        if (this.position != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.position);
        }
        if (this.isFriend) {
            return size + CodedOutputByteBufferNano.computeBoolSize(4, this.isFriend);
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
            switch (tag) {
                case 8:
                    this.lock = input.readBool();
                    break;
                case 18:
                    // An existing player is reused and the new field-2 bytes merge into it. A
                    // PlayerInfo set before parsing therefore keeps any fields the input does not
                    // carry.
                    if (this.player == null) {
                        this.player = new PlayerInfo();
                    }
                    input.readMessage(this.player);
                    break;
                case 24:
                    this.position = input.readInt32();
                    break;
                case 32:
                    this.isFriend = input.readBool();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lock) {
            output.writeBool(1, this.lock);
        }
        if (this.player != null) {
            output.writeMessage(2, this.player);
        }
        if (this.position != 0) {
            output.writeInt32(3, this.position);
        }
        if (this.isFriend) {
            output.writeBool(4, this.isFriend);
        }
        super.writeTo(output);
    }
}
