/*
 * Protobuf nano message with no fields of its own: parsing reads and discards every field until
 * the input ends, and size and output come unchanged from MessageNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResponse12 extends MessageNano {

    public EmptyResponse12() {
        // -1 marks the serialized size as not yet computed, so the next size request recomputes
        // it.
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano inputByteBufferNano) throws IOException {
        while (true) {
            int tag = inputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // The library skips the field and returns false at an end-group tag, which ends this
            // message.
            if (!WireFormatNano.parseUnknownField(inputByteBufferNano, tag)) {
                return this;
            }
        }
    }
}
