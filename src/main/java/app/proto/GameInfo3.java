/*
 * Encodes a seven-field record as protobuf fields 1 to 7: two ints, two longs, two strings and a
 * boolean. Fields are written in field order, and each one holding its default of 0, empty string
 * or false is omitted. computeSerializedSize and writeTo test the same conditions, so the size
 * reported matches the bytes written. mergeFrom overwrites fields as their tags arrive, accepts
 * only 0, 1 or 2 for source, and skips unknown tags. getOrCreateArray supplies one shared
 * zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameInfo3 extends MessageNano {
    /**
     * Created lazily and shared by every caller of getOrCreateArray. volatile lets the unlocked
     * first check below see the array once another thread has published it.
     */
    public static volatile GameInfo3[] cachedArray;
    public int source;
    public long id;
    public long gameId;
    public String name;
    public String code;
    public int fingerType;
    public boolean isOpen;

    /**
     * Checks once without the lock and again inside it, so only one zero-length array is created
     * and later calls return it without locking.
     */
    public static GameInfo3[] getOrCreateArray() {
        if (GameInfo3.cachedArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (GameInfo3.cachedArray == null) {
                    GameInfo3.cachedArray = new GameInfo3[0];
                }
            }
        }
        return GameInfo3.cachedArray;
    }

    public GameInfo3() {
        this.source = 0;
        this.id = 0L;
        this.gameId = 0L;
        this.name = "";
        this.code = "";
        this.fingerType = 0;
        this.isOpen = false;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int source = this.source;
        if (source != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, source);
        }
        long id = this.id;
        if (id != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, id);
        }
        long gameId = this.gameId;
        if (gameId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, gameId);
        }
        if (!this.name.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        if (!this.code.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.code);
        }
        int fingerType = this.fingerType;
        if (fingerType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, fingerType);
        }
        boolean isOpen = this.isOpen;
        // A true isOpen adds 2 bytes: tag 56 and a single varint byte holding 1.
        return isOpen ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(7, isOpen) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // A tag is the field number shifted left by three plus the wire type. Tags 8, 16, 24,
            // 48 and 56 are fields 1, 2, 3, 6 and 7 as varints. Tags 34 and 42 are fields 4 and 5
            // as length-delimited strings.
            if (readTag == 8) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Any other value, such as 3 or -1, is consumed from the input but dropped, so
                // source keeps whatever it held before.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2) {
                    this.source = readInt32;
                }
            } else if (readTag == 16) {
                this.id = codedInputByteBufferNano.readInt64();
            } else if (readTag == 24) {
                this.gameId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 34) {
                this.name = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.code = codedInputByteBufferNano.readString();
            } else if (readTag == 48) {
                // Unlike source, fingerType takes any int32 value that is read.
                this.fingerType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 56) {
                this.isOpen = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int source = this.source;
        if (source != 0) {
            codedOutputByteBufferNano.writeInt32(1, source);
        }
        long id = this.id;
        if (id != 0) {
            codedOutputByteBufferNano.writeInt64(2, id);
        }
        long gameId = this.gameId;
        if (gameId != 0) {
            codedOutputByteBufferNano.writeInt64(3, gameId);
        }
        if (!this.name.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.name);
        }
        if (!this.code.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.code);
        }
        int fingerType = this.fingerType;
        if (fingerType != 0) {
            codedOutputByteBufferNano.writeInt32(6, fingerType);
        }
        boolean isOpen = this.isOpen;
        if (isOpen) {
            codedOutputByteBufferNano.writeBool(7, isOpen);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
