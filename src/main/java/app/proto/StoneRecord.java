/*
 * Holds a title string (field 1), a stone count (field 2) and a day stamp (field 3), and converts
 * them to and from the protobuf wire format. Fields equal to their defaults, an empty title or a
 * zero number, are left out of both the size count and the output. Decoding overwrites each field
 * with the last value seen for its tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StoneRecord extends MessageNano {
    public static volatile StoneRecord[] _emptyArray;
    public long dayStamp;
    public int stone;
    public String title;

    public StoneRecord() {
        this.title = "";
        this.stone = 0;
        this.dayStamp = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // title must be non-null here and in writeTo, since equals is called on it; the
        // constructor sets it to an empty string.
        if (!this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (this.stone != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.stone);
        }
        if (this.dayStamp != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(3, this.dayStamp);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano cis) throws IOException {
        while (true) {
            int tag = cis.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 as length-delimited; tags 16 and 24 are fields 2 and 3 as varints.
            if (tag == 10) {
                this.title = cis.readString();
            } else if (tag == 16) {
                this.stone = cis.readInt32();
            } else if (tag == 24) {
                this.dayStamp = cis.readInt64();
            } else if (!WireFormatNano.parseUnknownField(cis, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (this.stone != 0) {
            output.writeInt32(2, this.stone);
        }
        if (this.dayStamp != 0) {
            output.writeInt64(3, this.dayStamp);
        }
        super.writeTo(output);
    }
}
