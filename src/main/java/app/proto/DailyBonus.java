/*
 * Holds a protobuf nano message with two 64-bit counts, a restricted integer code and a string,
 * and converts it to and from the wire format. computeSerializedSize and writeTo both skip every
 * field still at its default, so they must test the same conditions or the computed size will not
 * match the bytes written. mergeFrom reads tags until the input ends and overwrites each field it
 * meets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DailyBonus extends MessageNano {
   public static volatile DailyBonus[] cache;
   public long bonus = 0L;
   public long day = 0L;
   public int status = 0;
   public String addition = "";

   public DailyBonus() {
      // A cachedSize of -1 marks the serialized size as not yet computed.
      this.cachedSize = -1;
   }

   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.bonus != 0L) {
         // For example, bonus = 300 costs one tag byte plus a two-byte varint, adding 3 to the
         // size.
         size += CodedOutputByteBufferNano.computeInt64Size(1, this.bonus);
      }

      if (this.day != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(2, this.day);
      }

      if (this.status != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
      }

      if (!this.addition.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(4, this.addition);
      }

      return size;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         // Each tag packs field number and wire type as number * 8 + type, so 8 is field 1 as a
         // varint and 34 is field 4 as a length-delimited string; 0 means the input is exhausted.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            this.bonus = input.readInt64();
            break;
         case 16:
            this.day = input.readInt64();
            break;
         case 24:
            int value = input.readInt32();
            // Only codes 0, 1 and 2 are stored; any other value is read and dropped, leaving
            // status at its previous value.
            switch(value) {
            case 0:
            case 1:
            case 2:
               this.status = value;
            }
            break;
         case 34:
            this.addition = input.readString();
            break;
         default:
            // Unrecognized fields are skipped; a false result ends parsing and returns what was
            // merged so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.bonus != 0L) {
         output.writeInt64(1, this.bonus);
      }

      if (this.day != 0L) {
         output.writeInt64(2, this.day);
      }

      if (this.status != 0) {
         output.writeInt32(3, this.status);
      }

      if (!this.addition.equals("")) {
         output.writeString(4, this.addition);
      }

      super.writeTo(output);
   }
}
