/*
 * Decoding reads tag after tag until readTag returns 0 or parseUnknownField returns false on an
 * end-group tag. No state is kept from the input. Sizing and writing use the MessageNano defaults,
 * so an instance carries no fields of its own on the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest10 extends MessageNano {

    public EmptyRequest10() {
        this.cachedSize = -1;
    }

    @Override
    /**
     * 未知字段直接跳过。
     */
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
