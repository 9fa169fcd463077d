/*
 * Protobuf nano message with no fields of its own; every field found while parsing is skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchGameOnlineInfoRequest extends MessageNano {

    public FetchGameOnlineInfoRequest() {
        this.cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int n;
        // Stops at tag 0, the end of input, or when parseUnknownField returns false, as on an
        // end-group tag.
        while ((n = in.readTag()) != 0 && WireFormatNano.parseUnknownField(in, n)) {
            // no known fields; skip everything
        }
        return this;
    }
}
