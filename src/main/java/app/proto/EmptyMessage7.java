/*
 * Message with no fields: reading skips every field it finds, and it adds nothing to the size or
 * output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage7 extends MessageNano {
    public EmptyMessage7() {
        this.cachedSize = -1;
    }
    
    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
