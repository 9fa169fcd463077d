/*
 * Protobuf-nano message with no fields: mergeFrom skips every field until end of input or an
 * end-group tag, and sizing and writing come unchanged from MessageNano. cachedSize -1 marks the
 * size as not yet computed.
 */
package app.tracking2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 空消息 Empty message without fields
 */
public final class EmptyMessage extends
        MessageNano {

    public EmptyMessage() {
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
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
            }
        }
    }
}
