/*
 * Holds two 64-bit ids as fields 1 and 2 and reads and writes them in protobuf wire format.
 * computeSerializedSize and writeTo skip a zero id in the same way, so the reported size matches
 * the bytes written. mergeFrom sets whichever ids appear and leaves the rest unchanged.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCollection extends MessageNano {

   public long gameId;
   public long collectionId;

   public GameCollection() {
      this.gameId = 0L;
      this.collectionId = 0L;
      // -1 marks the serialized size as not yet computed.
      this.cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.gameId != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
      }

      if (this.collectionId != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(2, this.collectionId);
      }

      return size;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag != 0) {
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and tag 16 is field 2 with the
            // same wire type.
            if (tag == 8) {
               this.gameId = input.readInt64();
               continue;
            }

            if (tag == 16) {
               this.collectionId = input.readInt64();
               continue;
            }

            if (WireFormatNano.parseUnknownField(input, tag)) {
               continue;
            }
         }

         // Reached on tag 0, which ends the input, or when an unknown field cannot be skipped.
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.gameId != 0L) {
         output.writeInt64(1, this.gameId);
      }

      if (this.collectionId != 0L) {
         output.writeInt64(2, this.collectionId);
      }

      super.writeTo(output);
   }
}
