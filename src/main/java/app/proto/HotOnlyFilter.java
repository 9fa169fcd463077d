/*
 * Wraps a single boolean flag, onlyHot, as field 1 of a protobuf nano message; false is the
 * default and is never written, so a false flag and an empty message parse the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HotOnlyFilter extends MessageNano {
    public boolean onlyHot = false;

    public HotOnlyFilter() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // A true flag costs 2 bytes: the tag 8 and the varint 1.
        return this.onlyHot ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(1, this.onlyHot) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    // Tag 8 is field 1 as a varint; readBool treats any non-zero varint as true.
                    this.onlyHot = codedInputByteBufferNano.readBool();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.onlyHot) {
            // Only true is written, matching the size counted in computeSerializedSize.
            codedOutputByteBufferNano.writeBool(1, this.onlyHot);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
