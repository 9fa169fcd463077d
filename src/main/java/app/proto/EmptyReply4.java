/*
 * mergeFrom consumes and discards every tag, stopping at tag 0 for end of input or when
 * parseUnknownField returns false on an end-group tag. computeSerializedSize and writeTo are
 * inherited from MessageNano, so an instance writes nothing of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** 消息体无实际字段。 */
public final class EmptyReply4 extends MessageNano {

    public EmptyReply4() {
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
