/*
 * Carries a notification type with its count as a protobuf message. It also offers a shared empty
 * array of its own type. writeTo and computeSerializedSize skip zero values under the same tests
 * so their sizes agree. mergeFrom reads both varints back. A count of 0 is not written and arrives
 * as the default 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Count of unread notifications of one type.
 */
public final class TypeCountRequest extends MessageNano {
    /**
     * The field is volatile so that a thread reading it outside the lock sees a fully built array.
     */
    public static volatile TypeCountRequest[] _emptyArray;

    /**
     * Builds the zero-length array lazily with a check, lock and recheck under the runtime's
     * shared lock. Every caller then gets the same instance, and at most one array is ever
     * assigned.
     */
    public static TypeCountRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TypeCountRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public int type;
    public int count;

    public TypeCountRequest() {
        type = 0;
        count = 0;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (type != 0) {
            output.writeInt32(1, type);
        }
        // Only a nonzero count is sent. A negative count would take ten bytes as an int32 varint.
        if (count != 0) {
            output.writeInt32(2, count);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, count);
        }
        return size;
    }

    @Override
    public TypeCountRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tags 8 and 16 are fields 1 and 2 as varints.
                case 8:
                    type = input.readInt32();
                    break;
                case 16:
                    count = input.readInt32();
                    break;
            }
        }
    }
}
