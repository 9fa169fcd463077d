/*
 * Carries a repeated list of Item messages under field 1, sizing, writing and parsing it in
 * protobuf nano wire format. Sizing and writing both pass over null entries, and parsing extends
 * the existing array with the new entries instead of replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PropList extends MessageNano {
   public Item[] items = Item.emptyArray();

   public PropList() {
      this.cachedSize = -1;
   }

   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            Item element = this.items[i];
            if (element != null) {
               // Adds the field tag, the length prefix and the nested item's own size for each
               // non-null element.
               size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
         }
      }

      return size;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // Returns the length of the run of consecutive tag-10 entries, the current one
            // included, so a single new array holds the whole run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.items == null ? 0 : this.items.length;
            Item[] newArray = new Item[i + arrayLength];
            if (i != 0) {
               System.arraycopy(this.items, 0, newArray, 0, i);
            }

            // Example: an empty list and a run of 2 give a 2-slot array; index 0 is read here and
            // its following tag consumed, then index 1 is read below.
            for(; i < newArray.length - 1; ++i) {
               newArray[i] = new Item();
               input.readMessage(newArray[i]);
               input.readTag();
            }

            // No readTag follows the final element, leaving the next distinct tag for the outer
            // loop.
            newArray[i] = new Item();
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            Item element = this.items[i];
            if (element != null) {
               output.writeMessage(1, element);
            }
         }
      }

      super.writeTo(output);
   }
}
