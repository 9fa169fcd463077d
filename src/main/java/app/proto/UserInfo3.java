/*
 * Describes a user record with an id, type code, name, nested Gender message, icon string, online
 * flag and operation code, converting it to and from protobuf nano wire format. Field numbers are
 * 1, 2, 4, 5, 6, 10 and 11, and computeSerializedSize, writeTo and mergeFrom must agree on each.
 * Every field at its default (zero, empty string, null or false) is left out of both the size and
 * the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserInfo3 extends MessageNano {
   public static volatile UserInfo3[] cache;
   public long id = 0L;
   public int type = 0;
   public String name = "";
   public Gender sex = null;
   public String icon = "";
   public boolean online = false;
   public int opType = 0;

   public UserInfo3() {
      this.cachedSize = -1;
   }

   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }

      if (this.type != 0) {
         // A negative type such as -1 is sign-extended to ten varint bytes, so it costs 11 bytes
         // with its tag.
         size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }

      if (!this.name.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }

      if (this.sex != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(5, this.sex);
      }

      if (!this.icon.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
      }

      if (this.online) {
         // A true bool costs one tag byte and one value byte.
         size += CodedOutputByteBufferNano.computeBoolSize(10, this.online);
      }

      if (this.opType != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(11, this.opType);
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
            this.id = input.readInt64();
            break;
         case 16:
            int value = input.readInt32();
            // Type codes -1 through 4 are kept; any other value is read and discarded, leaving
            // type unchanged.
            switch(value) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
               this.type = value;
            }
            break;
         case 34:
            this.name = input.readString();
            break;
         case 42:
            // An existing Gender is reused so repeated occurrences of field 5 merge into one
            // object.
            if (this.sex == null) {
               this.sex = new Gender();
            }

            input.readMessage(this.sex);
            break;
         case 50:
            this.icon = input.readString();
            break;
         // Tag 80 is field 10 as a varint (10 * 8), and 88 is field 11.
         case 80:
            this.online = input.readBool();
            break;
         case 88:
            int opTypeValue = input.readInt32();
            // Only operation codes 0 to 4 are accepted; others are consumed and dropped.
            switch(opTypeValue) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
               this.opType = opTypeValue;
            }
            break;
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
         output.writeInt64(1, this.id);
      }

      if (this.type != 0) {
         output.writeInt32(2, this.type);
      }

      if (!this.name.equals("")) {
         output.writeString(4, this.name);
      }

      if (this.sex != null) {
         output.writeMessage(5, this.sex);
      }

      if (!this.icon.equals("")) {
         output.writeString(6, this.icon);
      }

      if (this.online) {
         output.writeBool(10, this.online);
      }

      if (this.opType != 0) {
         output.writeInt32(11, this.opType);
      }

      super.writeTo(output);
   }
}
