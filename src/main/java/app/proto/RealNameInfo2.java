/*
 * Carries a boolean flag, a name string, an idNum string, a 32-bit age and a 64-bit playDuration,
 * and converts them to and from the protobuf nano wire format. Size and write paths skip every
 * field at its default, and mergeFrom overwrites only the fields present in the input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RealNameInfo2 extends MessageNano {

    public boolean isReal = false;
    public String name = "";
    public String idNum = "";
    public int age = 0;
    public long playDuration = 0L;

    public RealNameInfo2() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each field is counted only when it differs from its default, and writeTo applies the
        // same checks in the same order so the computed size matches the bytes written.
        if (this.isReal) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isReal);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.idNum.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.idNum);
        }
        // age is signed, so a negative value is encoded as a ten-byte varint and adds eleven bytes
        // with its tag, while an age of 30 adds two.
        if (this.age != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.age);
        }
        if (this.playDuration != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.playDuration);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a bool varint, 18 and 26 are fields 2 and 3 as strings, and 32
            // and 40 are fields 4 and 5 as varints.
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
                    this.isReal = input.readBool();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 26: {
                    this.idNum = input.readString();
                    break;
                }
                case 32: {
                    // age accepts any int32 read, negatives included, with no range check.
                    this.age = input.readInt32();
                    break;
                }
                case 40: {
                    this.playDuration = input.readInt64();
                    break;
                }
            }
        }
        
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isReal) {
            output.writeBool(1, this.isReal);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.idNum.equals("")) {
            output.writeString(3, this.idNum);
        }
        if (this.age != 0) {
            output.writeInt32(4, this.age);
        }
        if (this.playDuration != 0L) {
            output.writeInt64(5, this.playDuration);
        }
        super.writeTo(output);
    }
}
