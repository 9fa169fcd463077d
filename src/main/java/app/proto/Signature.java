/*
 * Holds one string as field 1 in protobuf wire format. An empty string is the default and is never
 * counted or written, so it decodes back as empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Signature extends MessageNano {

   public String sig;

   public Signature() {
      this.sig = "";
      this.cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.sig.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(1, this.sig);
      }

      return size;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag != 0) {
            if (tag == 10) {
               // Tag 10 is field 1, length-delimited (1 << 3 | 2). A repeated occurrence
               // overwrites the earlier value.
               this.sig = input.readString();
               continue;
            }

            if (WireFormatNano.parseUnknownField(input, tag)) {
               continue;
            }
         }

         // Reached at the end of input (tag 0) or when an unknown field cannot be skipped.
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.sig.equals("")) {
         output.writeString(1, this.sig);
      }

      super.writeTo(output);
   }
}
