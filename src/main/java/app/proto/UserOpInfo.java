/*
 * Pairs a 64-bit user id with an operation code and converts them to and from protobuf nano wire
 * format; each is written only when non-zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserOpInfo extends MessageNano {
   public long id = 0L;
   public int opType = 0;

   public UserOpInfo() {
      this.cachedSize = -1;
   }

   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
         // A positive id below 128 takes one varint byte, so with its tag it adds 2.
         size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }

      if (this.opType != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(2, this.opType);
      }

      return size;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         // Tag 8 is field 1 and 16 is field 2, both varints; 0 signals the end of input.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            this.id = input.readInt64();
            break;
         case 16:
            int value = input.readInt32();
            // Codes 0 to 4 are stored; others are read and dropped, keeping the previous opType.
            switch(value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
               this.opType = value;
            }
            break;
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
         output.writeInt64(1, this.id);
      }

      if (this.opType != 0) {
         output.writeInt32(2, this.opType);
      }

      super.writeTo(output);
   }
}
