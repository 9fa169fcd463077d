/*
 * Wraps one optional nested Setting message as field 1, in protobuf wire format. A null setting
 * means the field is absent, and then computeSerializedSize and writeTo emit nothing for it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SettingWrapper extends MessageNano {

   public Setting setting;

   public SettingWrapper() {
      this.setting = null;
      this.cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.setting != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(1, this.setting);
      }

      return size;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag != 0) {
            if (tag == 10) {
               // Creates the nested message the first time it appears. A later field 1 merges into
               // the same instance, so fields set earlier survive unless overwritten.
               if (this.setting == null) {
                  this.setting = new Setting();
               }

               input.readMessage(this.setting);
               continue;
            }

            if (WireFormatNano.parseUnknownField(input, tag)) {
               continue;
            }
         }

         // Reached on tag 0, at the end of input, or on a tag that parseUnknownField refuses.
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.setting != null) {
         output.writeMessage(1, this.setting);
      }

      super.writeTo(output);
   }
}
