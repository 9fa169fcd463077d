/*
 * Holds a repeated list of ActivityInfo2 messages under field 1, sizing, writing and parsing them
 * in protobuf nano wire format. The constructor takes a lazily created empty array as the initial
 * value, and mergeFrom appends parsed entries after existing ones; null entries are skipped on
 * output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserList2 extends MessageNano {
   public ActivityInfo2[] items;

   public UserList2() {
      // Double-checked locking: the outer test avoids taking the lock once the empty array exists,
      // and the inner test keeps two racing constructors from each creating one.
      if (ActivityInfo2._emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (ActivityInfo2._emptyArray == null) {
               ActivityInfo2._emptyArray = new ActivityInfo2[0];
            }
         }
      }

      this.items = ActivityInfo2._emptyArray;
      this.cachedSize = -1;
   }

   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            ActivityInfo2 element = this.items[i];
            if (element != null) {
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
            // Counts the run of consecutive tag-10 entries, including the one already read, so the
            // array is resized once per run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.items == null ? 0 : this.items.length;
            ActivityInfo2[] newArray = new ActivityInfo2[i + arrayLength];
            if (i != 0) {
               System.arraycopy(this.items, 0, newArray, 0, i);
            }

            for(; i < newArray.length - 1; ++i) {
               newArray[i] = new ActivityInfo2();
               input.readMessage(newArray[i]);
               // Consumes the duplicate tag before the next element; the final element below skips
               // this so the outer loop reads the following tag.
               input.readTag();
            }

            newArray[i] = new ActivityInfo2();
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
            ActivityInfo2 element = this.items[i];
            if (element != null) {
               output.writeMessage(1, element);
            }
         }
      }

      super.writeTo(output);
   }
}
