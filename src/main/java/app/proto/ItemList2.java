/*
 * Carries a repeated list of CollectionInfo messages under field 1. mergeFrom adds each run of
 * entries to the end of the existing array instead of replacing it. computeSerializedSize and
 * writeTo both walk the array and skip null slots, so they agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList2 extends MessageNano {

   public CollectionInfo[] items;

   public ItemList2() {
      // Starts from the empty array that CollectionInfo supplies, so an unset list is empty, not
      // null.
      this.items = CollectionInfo.getEmptyArray();
      this.cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.items != null && this.items.length > 0) {
         for (int i = 0; i < this.items.length; ++i) {
            CollectionInfo element = this.items[i];
            if (element != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
         }
      }

      return size;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag != 0) {
            if (tag == 10) {
               // Counts the consecutive field-1 entries, starting with the one whose tag was just
               // read, then rewinds the reader. For example, 2 items already held plus a run of 3
               // give a 5-slot array.
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
               int i = this.items == null?0:this.items.length;
               CollectionInfo[] newArray = new CollectionInfo[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(this.items, 0, newArray, 0, i);
               }

               // read the consecutive entries of the repeated field
               while (i < newArray.length - 1) {
                  newArray[i] = new CollectionInfo();
                  input.readMessage(newArray[i]);
                  // Consumes the tag of the next entry in the run. The last entry is read after
                  // the loop without this step, so the outer readTag sees the following field.
                  input.readTag();
                  ++i;
               }

               newArray[i] = new CollectionInfo();
               input.readMessage(newArray[i]);
               this.items = newArray;
               continue;
            } else if (WireFormatNano.parseUnknownField(input, tag)) {
               continue;
            }
         }

         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.items != null && this.items.length > 0) {
         for (int i = 0; i < this.items.length; ++i) {
            CollectionInfo element = this.items[i];
            if (element != null) {
               output.writeMessage(1, element);
            }
         }
      }

      super.writeTo(output);
   }
}
