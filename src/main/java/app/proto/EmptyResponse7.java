/*
 * Protobuf-nano message with no fields. mergeFrom skips every field it reads until the input ends,
 * and the inherited MessageNano size and write methods produce no bytes for it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResponse7 extends MessageNano {
    public EmptyResponse7() {
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Any tag is skipped; only an end-group tag makes parseUnknownField return
                    // false and stop the loop.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }
}
