/*
 * Carries two 64-bit amounts, a role code, an optional nested LinkInfo and a 64-bit account id,
 * converting them to and from protobuf nano wire format. computeSerializedSize and writeTo handle
 * fields 1 through 5 in the same order and omit any at its default from both, so the two stay in
 * agreement. mergeFrom overwrites the scalar fields and merges into an existing LinkInfo.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WalletInfo extends MessageNano {
   public long wealth = 0L;
   public long gold = 0L;
   public int role = 0;
   public LinkInfo linkInfo = null;
   public long accountId = 0L;

   public WalletInfo() {
      this.cachedSize = -1;
   }

   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.wealth != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(1, this.wealth);
      }

      if (this.gold != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(2, this.gold);
      }

      if (this.role != 0) {
         // A role of 0 never reaches the output, so after a round trip it cannot be told apart
         // from a role that was never set.
         size += CodedOutputByteBufferNano.computeInt32Size(3, this.role);
      }

      if (this.linkInfo != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(4, this.linkInfo);
      }

      if (this.accountId != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(5, this.accountId);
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
            this.wealth = input.readInt64();
            break;
         case 16:
            this.gold = input.readInt64();
            break;
         case 24:
            int value = input.readInt32();
            // Role codes 0 to 3 are kept; any other value is consumed and ignored.
            switch(value) {
            case 0:
            case 1:
            case 2:
            case 3:
               this.role = value;
            }
            break;
         case 34:
            // Creating LinkInfo only when absent lets repeated tag-34 occurrences merge into one
            // nested message.
            if (this.linkInfo == null) {
               this.linkInfo = new LinkInfo();
            }

            input.readMessage(this.linkInfo);
            break;
         case 40:
            // Tag 40 is field 5 as a varint.
            this.accountId = input.readInt64();
            break;
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.wealth != 0L) {
         output.writeInt64(1, this.wealth);
      }

      if (this.gold != 0L) {
         output.writeInt64(2, this.gold);
      }

      if (this.role != 0) {
         output.writeInt32(3, this.role);
      }

      if (this.linkInfo != null) {
         output.writeMessage(4, this.linkInfo);
      }

      if (this.accountId != 0L) {
         output.writeInt64(5, this.accountId);
      }

      super.writeTo(output);
   }
}
