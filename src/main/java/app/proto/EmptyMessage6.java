/*
 * Parses a message with no known fields: mergeFrom reads and discards every tag until readTag
 * returns 0 or parseUnknownField returns false.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage6 extends MessageNano {
   public EmptyMessage6() {
      this.cachedSize = -1;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      do {
         tag = input.readTag();
      } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

      return this;
   }
}
