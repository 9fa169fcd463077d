/*
 * Holds ten protobuf fields numbered 1 to 10: three strings, 64-bit ids, two nested messages
 * (GameInfo2 and UserInfo), two int counts and a long. computeSerializedSize and writeTo skip the
 * same fields: scalars and strings equal to their defaults, and null nested messages. The two must
 * stay in step so the counted size matches the bytes written. mergeFrom dispatches on the raw tag,
 * merges nested messages into any instance already present, and stops at the end of input or on a
 * field it cannot skip.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomInvite extends MessageNano {

   public String inviterName;
   public long inviterId;
   public String inviterAvatar;
   public long roomId;
   public String gameName;
   public GameInfo2 gameInfo;
   public UserInfo inviteUser;
   public int roomUserMax;
   public int roomUserCurrent;
   public long timeStamp;

   public RoomInvite() {
      this.inviterName = "";
      this.inviterId = 0L;
      this.inviterAvatar = "";
      this.roomId = 0L;
      this.gameName = "";
      // Nested messages start as null and are created only when parsed or assigned.
      this.gameInfo = null;
      this.inviteUser = null;
      this.roomUserMax = 0;
      this.roomUserCurrent = 0;
      this.timeStamp = 0L;
      this.cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.inviterName.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(1, this.inviterName);
      }

      if (this.inviterId != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(2, this.inviterId);
      }

      if (!this.inviterAvatar.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(3, this.inviterAvatar);
      }

      if (this.roomId != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(4, this.roomId);
      }

      if (!this.gameName.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(5, this.gameName);
      }

      if (this.gameInfo != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(6, this.gameInfo);
      }

      if (this.inviteUser != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(7, this.inviteUser);
      }

      if (this.roomUserMax != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(8, this.roomUserMax);
      }

      if (this.roomUserCurrent != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(9, this.roomUserCurrent);
      }

      if (this.timeStamp != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(10, this.timeStamp);
      }

      return size;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         // Each case is a wire tag: the field number shifted left 3, plus the wire type. For
         // example, 10 is field 1 length-delimited, 16 is field 2 varint, 26 is field 3
         // length-delimited, and 80 is field 10 varint.
         switch (tag) {
            case 0:
               return this;
            case 10:
               this.inviterName = input.readString();
               // break leaves only the switch; the while loop then reads the next tag.
               break;
            case 16:
               this.inviterId = input.readInt64();
               break;
            case 26:
               this.inviterAvatar = input.readString();
               break;
            case 32:
               this.roomId = input.readInt64();
               break;
            case 42:
               this.gameName = input.readString();
               break;
            case 50:
               // Reuses an existing gameInfo, so a later field 6 merges into it instead of
               // replacing it.
               if (this.gameInfo == null) {
                  this.gameInfo = new GameInfo2();
               }

               input.readMessage(this.gameInfo);
               break;
            case 58:
               if (this.inviteUser == null) {
                  this.inviteUser = new UserInfo();
               }

               input.readMessage(this.inviteUser);
               break;
            case 64:
               this.roomUserMax = input.readInt32();
               break;
            case 72:
               this.roomUserCurrent = input.readInt32();
               break;
            case 80:
               this.timeStamp = input.readInt64();
               break;
            // Unknown tags are skipped. parseUnknownField returns false for a tag that ends an
            // enclosing group, and that ends parsing.
            default:
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
         }
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in field-number order, the same order computeSerializedSize counts
      // them.
      if (!this.inviterName.equals("")) {
         output.writeString(1, this.inviterName);
      }

      if (this.inviterId != 0L) {
         output.writeInt64(2, this.inviterId);
      }

      if (!this.inviterAvatar.equals("")) {
         output.writeString(3, this.inviterAvatar);
      }

      if (this.roomId != 0L) {
         output.writeInt64(4, this.roomId);
      }

      if (!this.gameName.equals("")) {
         output.writeString(5, this.gameName);
      }

      if (this.gameInfo != null) {
         output.writeMessage(6, this.gameInfo);
      }

      if (this.inviteUser != null) {
         output.writeMessage(7, this.inviteUser);
      }

      if (this.roomUserMax != 0) {
         output.writeInt32(8, this.roomUserMax);
      }

      if (this.roomUserCurrent != 0) {
         output.writeInt32(9, this.roomUserCurrent);
      }

      if (this.timeStamp != 0L) {
         output.writeInt64(10, this.timeStamp);
      }

      super.writeTo(output);
   }
}
