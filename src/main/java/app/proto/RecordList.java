/*
 * Carries a 64-bit total as field 1 and a repeated list of UserOnlineInfo messages as field 2, in
 * protobuf wire format. The constructor points the list at one empty array shared by every
 * instance. mergeFrom swaps in a new, longer array whenever entries arrive. Sizing and writing
 * both skip a zero total and null list slots, so the counted size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordList extends MessageNano {

   public long total;
   public UserOnlineInfo[] infos;

   public RecordList() {
      this.total = 0L;
      // shared empty array, created once under the library's lock
      if (UserOnlineInfo._emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            // Rechecked inside the lock, so two constructors that race past the outer check create
            // only one array.
            if (UserOnlineInfo._emptyArray == null) {
               UserOnlineInfo._emptyArray = new UserOnlineInfo[0];
            }
         }
      }
      this.infos = UserOnlineInfo._emptyArray;
      this.cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.total != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(1, this.total);
      }

      if (this.infos != null && this.infos.length > 0) {
         for (int i = 0; i < this.infos.length; ++i) {
            UserOnlineInfo element = this.infos[i];
            if (element != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(2, element);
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
            // Tag 8 is field 1 as a varint. Tag 18 below is field 2 as length-delimited (2 << 3 |
            // 2).
            if (tag == 8) {
               this.total = input.readInt64();
               continue;
            }

            if (tag == 18) {
               // The number of consecutive field-2 entries from here, including the one just
               // tagged; the reader is rewound after counting. With 1 entry held and a run of 2,
               // newArray has 3 slots.
               int i = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
               int length = this.infos == null?0:this.infos.length;
               UserOnlineInfo[] newArray = new UserOnlineInfo[length + i];
               if (length != 0) {
                  System.arraycopy(this.infos, 0, newArray, 0, length);
               }

               // read the consecutive entries of the repeated field
               while (length < newArray.length - 1) {
                  newArray[length] = new UserOnlineInfo();
                  input.readMessage(newArray[length]);
                  // Skips the tag of the next entry in the run. The final entry below is read
                  // without this step, so the outer loop reads the next field's tag itself.
                  input.readTag();
                  ++length;
               }

               newArray[length] = new UserOnlineInfo();
               input.readMessage(newArray[length]);
               this.infos = newArray;
               continue;
            }

            if (WireFormatNano.parseUnknownField(input, tag)) {
               continue;
            }
         }

         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.total != 0L) {
         output.writeInt64(1, this.total);
      }

      if (this.infos != null && this.infos.length > 0) {
         for (int i = 0; i < this.infos.length; ++i) {
            UserOnlineInfo element = this.infos[i];
            if (element != null) {
               output.writeMessage(2, element);
            }
         }
      }

      super.writeTo(output);
   }
}
