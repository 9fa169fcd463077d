/*
 * Describes one file entry as a protobuf-nano message: a nested GbaFileItem plus flags, a
 * description, a numeric stone value and a game name. Sizing and writing both omit fields left at
 * their defaults (null, false, empty string, zero), so the two methods must be edited together or
 * the length prefix of an enclosing message would disagree with the bytes written. Reading loops
 * over tags, filling each known field and skipping the rest. getInstances hands out one shared
 * empty array, created once under the library's lock.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FileInfo extends MessageNano {
    /**
     * volatile lets the double-checked locking in getInstances publish the array to other threads.
     */
    public static volatile FileInfo[] lazyInstances;
    public GbaFileItem base = null;
    public boolean isEnable = false;
    public String desc = "";
    public int stone = 0;
    public boolean isOld = false;
    public String gameName = "";
    public boolean vip = false;

    public FileInfo() {
        this.cachedSize = -1;
    }

    /**
     * Both null checks are needed: the outer one avoids taking the lock once the array exists, and
     * the inner one stops two threads that both passed the outer check from each creating an
     * array.
     */
    public static FileInfo[] getInstances() {
        if (FileInfo.lazyInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (FileInfo.lazyInstances == null) {
                    FileInfo.lazyInstances = new FileInfo[0];
                }
            }
        }
        return lazyInstances;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (base != null) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, base);
        }
        if (isEnable) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, isEnable);
        }
        if (!desc.equals("")) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, desc);
        }
        // A negative stone is written as a sign-extended int32 varint of ten bytes, so this size
        // and the write below both depend on the same value.
        if (stone != 0) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, stone);
        }
        if (isOld) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(5, isOld);
        }
        if (!gameName.equals("")) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(6, gameName);
        }
        if (vip) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(7, vip);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        int readTag;
        while (true) {
            readTag = input.readTag();
            if (readTag == 0) {
                break;
            }
            // Tag 10 is field 1, length-delimited; the nested object is created only if absent, so
            // when field 1 appears twice the second copy is merged into the first.
            if (readTag == 10) {
                if (base == null) {
                    base = new GbaFileItem();
                }
                input.readMessage(base);
            } else if (readTag == 16) {
                isEnable = input.readBool();
            } else if (readTag == 26) {
                desc = input.readString();
            } else if (readTag == 32) {
                stone = input.readInt32();
            } else if (readTag == 40) {
                isOld = input.readBool();
            } else if (readTag == 50) {
                gameName = input.readString();
            } else if (readTag == 56) {
                vip = input.readBool();
            } else {
                if (WireFormatNano.parseUnknownField(input, readTag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (base != null) {
            codedOutputByteBufferNano.writeMessage(1, base);
        }
        if (isEnable) {
            codedOutputByteBufferNano.writeBool(2, isEnable);
        }
        if (!desc.equals("")) {
            codedOutputByteBufferNano.writeString(3, desc);
        }
        if (stone != 0) {
            codedOutputByteBufferNano.writeInt32(4, stone);
        }
        if (isOld) {
            codedOutputByteBufferNano.writeBool(5, isOld);
        }
        if (!gameName.equals("")) {
            codedOutputByteBufferNano.writeString(6, gameName);
        }
        if (vip) {
            codedOutputByteBufferNano.writeBool(7, vip);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
