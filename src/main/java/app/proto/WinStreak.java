/*
 * Holds two 32-bit integers as protobuf fields 1 and 2. Zero is the default for each and is left
 * out by both computeSerializedSize and writeTo, which keeps the two consistent. mergeFrom sets
 * only the fields present and keeps the rest.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WinStreak extends MessageNano {

   public int winPoint;
   public int streak;

   public WinStreak() {
      this.winPoint = 0;
      this.streak = 0;
      // -1 marks the cached serialized size as not yet computed.
      this.cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.winPoint != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.winPoint);
      }

      if (this.streak != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(2, this.streak);
      }

      return size;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag != 0) {
            // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 16 is field 2.
            if (tag == 8) {
               this.winPoint = input.readInt32();
               continue;
            }

            if (tag == 16) {
               this.streak = input.readInt32();
               continue;
            }

            if (WireFormatNano.parseUnknownField(input, tag)) {
               continue;
            }
         }

         // Reached at the end of input or when an unknown field cannot be skipped.
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.winPoint != 0) {
         output.writeInt32(1, this.winPoint);
      }

      if (this.streak != 0) {
         output.writeInt32(2, this.streak);
      }

      super.writeTo(output);
   }
}
