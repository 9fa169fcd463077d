/*
 * Protobuf nano message with no fields: its constructor marks the size as uncomputed, and
 * mergeFrom discards every field until input ends or skipping returns false.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReportResultResponse extends MessageNano {

    public ReportResultResponse() {
        this.cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int n;
        while ((n = in.readTag()) != 0 && WireFormatNano.parseUnknownField(in, n)) {
            // no known fields; skip everything
        }
        return this;
    }
}
