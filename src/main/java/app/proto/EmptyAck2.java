/*
 * A message with no fields of its own. Parsing skips every field it meets, and the size and bytes
 * written come from the base class alone.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyAck2 extends MessageNano {

   public EmptyAck2() {
      // -1 marks the cached serialized size as not yet computed.
      this.cachedSize = -1;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {

      int tag;
      do {
         // A tag of 0 means the input has ended.
         tag = input.readTag();
         if (tag == 0) {
            return this;
         }
      } while(WireFormatNano.parseUnknownField(input, tag));

      // Reached when parseUnknownField returns false, which it does for a tag that ends an
      // enclosing group.
      return this;
   }
}
