/*
 * Protocol-buffer message with a 32-bit role id, an avatar string and a role name at fields 1 to
 * 3. computeSerializedSize and writeTo share the same skip rules for 0 and empty strings.
 * mergeFrom overwrites fields by tag until end of input and skips unknown ones.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoleInfo extends MessageNano {
    public static volatile RoleInfo[] _emptyArray;
    public String avatar;
    public String roleName;
    public int roleId;

    public RoleInfo() {
        this.roleId = 0;
        this.avatar = "";
        this.roleName = "";
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roleId != 0) {
            // computeInt32Size sign-extends negatives, so a negative roleId costs 10 varint bytes
            // plus the tag.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.roleId);
        }

        // Both string fields must be non-null because equals is called on them.
        if (!this.avatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
        }

        if (!this.roleName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.roleName);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
                case 0: {
                    break;
                }
                case 8: {
                    // Any int32 value is stored as read, with no filtering.
                    this.roleId = input.readInt32();
                    continue;
                }
                case 18: {
                    this.avatar = input.readString();
                    continue;
                }
                case 26: {
                    this.roleName = input.readString();
                    continue;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }

                    // Reached when parseUnknownField returns false; the method then returns the
                    // partly filled message.
                    break;
                }
            }

            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roleId != 0) {
            output.writeInt32(1, this.roleId);
        }

        if (!this.avatar.equals("")) {
            output.writeString(2, this.avatar);
        }

        if (!this.roleName.equals("")) {
            output.writeString(3, this.roleName);
        }

        super.writeTo(output);
    }
}
