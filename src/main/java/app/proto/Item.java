/*
 * Describes one timed item with ids, type codes, text, a time window, an interval and a server
 * clock, encoded as protobuf fields 1 to 8. emptyArray supplies one shared zero-length array for
 * holders of repeated Item fields. writeTo and computeSerializedSize must keep identical
 * conditions, because an enclosing message writes the computed size as the length prefix before
 * these bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One marquee or notice item; startTime, endTime and serverTime are server seconds.
 */
public final class Item extends MessageNano {
    /**
     * volatile makes the array assigned inside the lock visible to threads that read it outside
     * the lock in emptyArray.
     */
    public static volatile Item[] _emptyArray;

    public static Item[] emptyArray() {
        // Double-checked locking: the unlocked test avoids taking the shared InternalNano lock
        // after the first call, and the second test inside stops two racing threads from both
        // assigning. Sharing one empty array is harmless, since a zero-length array has no
        // elements to change.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Item[0];
                }
            }
        }
        return _emptyArray;
    }

    public long id;
    public int type;
    public int updateType;
    public String content;
    public int startTime;
    public int endTime;
    public int interval;
    public long serverTime;

    public Item() {
        id = 0L;
        type = 0;
        updateType = 0;
        content = "";
        startTime = 0;
        endTime = 0;
        interval = 0;
        serverTime = 0L;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each field is omitted at its default, so a zero id or time and an empty content all
        // decode back to the same defaults.
        if (id != 0) {
            output.writeInt64(1, id);
        }
        if (type != 0) {
            output.writeInt32(2, type);
        }
        if (updateType != 0) {
            output.writeInt32(3, updateType);
        }
        if (!content.equals("")) {
            output.writeString(4, content);
        }
        if (startTime != 0) {
            output.writeInt32(5, startTime);
        }
        if (endTime != 0) {
            output.writeInt32(6, endTime);
        }
        if (interval != 0) {
            output.writeInt32(7, interval);
        }
        if (serverTime != 0) {
            output.writeInt64(8, serverTime);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, type);
        }
        if (updateType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, updateType);
        }
        if (!content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, content);
        }
        // startTime and endTime are int32 while serverTime is int64; a count such as 1,000,000,000
        // fits in int32 and encodes as a 5-byte varint plus a 1-byte tag.
        if (startTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, startTime);
        }
        if (endTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, endTime);
        }
        if (interval != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, interval);
        }
        if (serverTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, serverTime);
        }
        return size;
    }

    @Override
    public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is field number times 8 plus wire type. So 8, 16, 24, 40, 48, 56 and 64 are
            // varint fields 1 to 3 and 5 to 8, and 34 is field 4 carried as a length-delimited
            // string.
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    id = input.readInt64();
                    break;
                case 16:
                    type = input.readInt32();
                    break;
                case 24:
                    updateType = input.readInt32();
                    break;
                case 34:
                    content = input.readString();
                    break;
                case 40:
                    startTime = input.readInt32();
                    break;
                case 48:
                    endTime = input.readInt32();
                    break;
                case 56:
                    interval = input.readInt32();
                    break;
                case 64:
                    serverTime = input.readInt64();
                    break;
            }
        }
    }
}
