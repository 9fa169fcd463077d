/*
 * Holds an activity record (a 64-bit id, two strings, an enumerated type and a nested LoadConfig)
 * and converts it to and from the protobuf nano wire format. computeSerializedSize and writeTo use
 * the same default checks in the same order, so the reported size matches the bytes written.
 * mergeFrom reads tags until end of input and fills fields in place, so any field the input leaves
 * out keeps its current value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ActivityInfo2 extends MessageNano {
    public static volatile ActivityInfo2[] _emptyArray;
    public long id = 0L;
    public String path = "";
    public String image = "";
    public int type = 0;
    public LoadConfig mine = null;

    public ActivityInfo2() {
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Fields equal to their default are left out, so an id of 1 adds two bytes (one tag byte,
        // one varint byte), while an id of 0 adds nothing and reads back as 0.
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (!this.path.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.path);
        }
        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.image);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
        }
        if (this.mine != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.mine);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type: 8 and 32 are
            // fields 1 and 4 as varints, 18, 26 and 42 are fields 2, 3 and 5 as length-delimited
            // data, and 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.id = input.readInt64();
                    break;
                }
                case 18: {
                    this.path = input.readString();
                    break;
                }
                case 26: {
                    this.image = input.readString();
                    break;
                }
                case 32: {
                    int value = input.readInt32();
                    // Values outside the known type set are ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.type = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 42: {
                    // Reusing an existing instance makes repeated occurrences of field 5 merge
                    // into one LoadConfig instead of replacing it.
                    if (this.mine == null) {
                        this.mine = new LoadConfig();
                    }
                    input.readMessage(this.mine);
                    break;
                }
            }
        }
        
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        if (!this.path.equals("")) {
            output.writeString(2, this.path);
        }
        if (!this.image.equals("")) {
            output.writeString(3, this.image);
        }
        if (this.type != 0) {
            output.writeInt32(4, this.type);
        }
        if (this.mine != null) {
            output.writeMessage(5, this.mine);
        }
        super.writeTo(output);
    }
}
