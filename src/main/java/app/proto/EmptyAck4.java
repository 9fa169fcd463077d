/*
 * Models a message with no fields of its own. mergeFrom hands each tag it reads to
 * parseUnknownField to skip it, and stops at tag 0 (end of input) or when that call returns false
 * on an end-group tag. Sizing and writing come from MessageNano unchanged.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyAck4 extends MessageNano {

    public EmptyAck4() {
        this.cachedSize = -1;
    }

    @Override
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
