/*
 * Pairs a 64-bit room id with an optional nested LinkInfo message and converts them to and from
 * protobuf nano wire format; fields at their default, zero or null, are omitted.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomInfo2 extends MessageNano {
   public long roomId = 0L;
   public LinkInfo linkInfo = null;

   public RoomInfo2() {
      this.cachedSize = -1;
   }

   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }

      if (this.linkInfo != null) {
         // computeMessageSize adds the tag, a length prefix and the nested message's own size.
         size += CodedOutputByteBufferNano.computeMessageSize(2, this.linkInfo);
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
            this.roomId = input.readInt64();
            break;
         case 18:
            // Reuses an existing LinkInfo so that a repeated field 2 merges into it instead of
            // replacing it; tag 18 is field 2, length-delimited.
            if (this.linkInfo == null) {
               this.linkInfo = new LinkInfo();
            }

            input.readMessage(this.linkInfo);
            break;
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
         output.writeInt64(1, this.roomId);
      }

      if (this.linkInfo != null) {
         output.writeMessage(2, this.linkInfo);
      }

      super.writeTo(output);
   }
}
