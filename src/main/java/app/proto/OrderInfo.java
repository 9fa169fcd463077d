/*
 * Holds an order number string as field 1 and an integer type as field 2, in protobuf wire format.
 * Fields equal to their defaults, an empty string or 0, are left out by both computeSerializedSize
 * and writeTo. A decoded copy therefore gets the constructor defaults for them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OrderInfo extends MessageNano {
   public String orderNo;
   public int type;

   public OrderInfo() {
      this.orderNo = "";
      this.type = 0;
      this.cachedSize = -1;
   }
   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if(!this.orderNo.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(1, this.orderNo);
      }

      if(this.type != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }

      return size;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {

         int tag = input.readTag();
         if(tag != 0) {
            if(tag == 10) {
               // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
               this.orderNo = input.readString();
               continue;
            }

            if(tag == 16) {
               int n = input.readInt32();
               // only the known type values are accepted
               switch(n) {
                  case 0:
                  case 1:
                  case 2:
                     this.type = n;
                     continue;
                  // Any other value, such as 5, is read and then dropped, and type keeps whatever
                  // value it held before this tag.
                  default:
                     continue;
               }
            }

            if(WireFormatNano.parseUnknownField(input, tag)) {
               continue;
            }
         }

         // Reached at the end of input (tag 0) or when an unknown field cannot be skipped.
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!this.orderNo.equals("")) {
         output.writeString(1, this.orderNo);
      }

      if(this.type != 0) {
         output.writeInt32(2, this.type);
      }

      super.writeTo(output);
   }
}
