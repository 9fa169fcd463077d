/*
 * Holds one 64-bit id as field 1 in protobuf wire format. 0 is the default and is omitted when
 * sizing and writing, so a zero id is sent as empty input and decodes back as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserId extends MessageNano {

   public long userId;

   public UserId() {
      this.userId = 0L;
      this.cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }

      return size;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag != 0) {
            if (tag == 8) {
               // Tag 8 is field 1 with varint wire type. A later occurrence overwrites an earlier
               // one.
               this.userId = input.readInt64();
               continue;
            } else if (WireFormatNano.parseUnknownField(input, tag)) {
               continue;
            }
         }

         // Reached on tag 0 at the end of input, or when parseUnknownField cannot skip the tag.
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
         output.writeInt64(1, this.userId);
      }

      super.writeTo(output);
   }
}
