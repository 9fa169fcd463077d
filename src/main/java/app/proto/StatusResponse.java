/*
 * Wraps a single integer status code under field 1, counted and written only when non-zero, so a
 * status of 0 adds nothing to the size or output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StatusResponse extends MessageNano {
   public int status = 0;

   public StatusResponse() {
      this.cachedSize = -1;
   }

   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }

      return size;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            int value = input.readInt32();
            // Only codes 0 through 6 are accepted; any other value is read and ignored, keeping
            // the previous status. Cases 0 to 6 fall through into the default break after storing.
            switch(value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
               this.status = value;
            default:
               break;
            }
            break;
         default:
            // Any other tag is skipped; a false result ends parsing with the fields read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
         output.writeInt32(1, this.status);
      }

      super.writeTo(output);
   }
}
