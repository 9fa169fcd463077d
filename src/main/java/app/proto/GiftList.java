/*
 * Carries a repeated list of Item messages under field 1 and converts it to and from protobuf nano
 * wire format. Null entries in items are skipped when sizing and writing, and mergeFrom appends
 * parsed entries after any already present rather than replacing them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GiftList extends MessageNano {
   public Item[] items = Item.emptyArray();

   public GiftList() {
      this.cachedSize = -1;
   }

   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            Item element = this.items[i];
            if (element != null) {
               // Each element costs its tag, a length prefix and its own serialized size.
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
            // Counts how many tag-10 entries follow in a row, starting with the one just read, so
            // the array grows once per run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.items == null ? 0 : this.items.length;
            Item[] newArray = new Item[i + arrayLength];
            if (i != 0) {
               System.arraycopy(this.items, 0, newArray, 0, i);
            }

            // Example: with 2 existing items and a run of 3, newArray has 5 slots; indices 2 and 3
            // are read here, each followed by readTag to consume the next identical tag, and index
            // 4 is read below.
            for(; i < newArray.length - 1; ++i) {
               newArray[i] = new Item();
               input.readMessage(newArray[i]);
               input.readTag();
            }

            // The last element is read without consuming a tag, so the outer loop's readTag sees
            // whatever follows the run.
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
