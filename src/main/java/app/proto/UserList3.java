/*
 * Carries a repeated list of BattleResult messages as field 1. The constructor lazily creates one
 * empty BattleResult array that all instances share. mergeFrom builds a fresh array that holds the
 * old entries plus each newly read run. computeSerializedSize and writeTo walk the array in order
 * and skip null slots, keeping the counted size equal to the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserList3 extends MessageNano {

   public BattleResult[] users;

   public UserList3() {
      // shared empty array, created once under the library's lock
      if (BattleResult._emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            // The second check, under the lock, keeps a racing thread from creating a second
            // array.
            if (BattleResult._emptyArray == null) {
               BattleResult._emptyArray = new BattleResult[0];
            }
         }
      }
      this.users = BattleResult._emptyArray;
      this.cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.users != null && this.users.length > 0) {
         for (int i = 0; i < this.users.length; ++i) {
            BattleResult element = this.users[i];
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
               // Counts the run of consecutive field-1 entries, starting with the current one, and
               // rewinds the reader. For example, 0 held and 4 in the run give 4 slots: indices 0
               // to 2 are read in the loop and index 3 after it.
               int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
               int arrayLength = this.users == null?0:this.users.length;
               BattleResult[] newArray = new BattleResult[arrayLength + i];
               if (arrayLength != 0) {
                  System.arraycopy(this.users, 0, newArray, 0, arrayLength);
               }

               // read the consecutive entries of the repeated field
               while (arrayLength < newArray.length - 1) {
                  newArray[arrayLength] = new BattleResult();
                  input.readMessage(newArray[arrayLength]);
                  // Consumes the next entry's tag within the run. This step is left out for the
                  // last entry, so the outer loop reads the following tag.
                  input.readTag();
                  ++arrayLength;
               }

               newArray[arrayLength] = new BattleResult();
               input.readMessage(newArray[arrayLength]);
               this.users = newArray;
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
      if (this.users != null && this.users.length > 0) {
         for (int i = 0; i < this.users.length; ++i) {
            BattleResult element = this.users[i];
            if (element != null) {
               output.writeMessage(1, element);
            }
         }
      }

      super.writeTo(output);
   }
}
