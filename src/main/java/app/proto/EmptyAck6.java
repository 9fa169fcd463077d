/*
 * Message with no fields: parsing reads and discards every tagged field, so any valid input leaves
 * the instance unchanged.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * <pre>
 * 空回应
 * </pre>
 */
public final class EmptyAck6 extends MessageNano {
    public EmptyAck6() {
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // False comes from an end-group tag and ends this parse.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
           return this;
        }
      }
    }
}
