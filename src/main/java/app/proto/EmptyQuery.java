/*
 * Parsing stops as soon as readTag yields 0, meaning end of input, or parseUnknownField returns
 * false, meaning an end-group tag. Nothing read is kept, and computeSerializedSize and writeTo are
 * inherited from MessageNano, so an instance encodes no fields of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyQuery extends MessageNano {

    public EmptyQuery() {
        this.cachedSize = -1;
    }

    @Override
    /** 无字段，收到未知字段直接跳过。 */
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }
}
