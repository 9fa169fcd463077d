/*
 * Protocol-buffer message describing a user's online state: a 64-bit user id, a nickname, an icon,
 * a status code and a boolean at fields 1 to 5. Sizing and writing skip zero, empty and false
 * values with matching checks, so the computed size equals the output. Parsing overwrites fields
 * by tag until end of input, accepts only the status codes 0, 20, 80 and 100, and skips unknown
 * tags.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserOnlineInfo extends MessageNano {
    public static volatile UserOnlineInfo[] _emptyArray;
    public String icon;
    public boolean gameIsOnline;
    public int onlineStatus;
    public String nickname;
    public long userId;

    public UserOnlineInfo() {
        this.userId = 0;
        this.nickname = "";
        this.icon = "";
        this.onlineStatus = 0;
        // false is the default, so the flag is encoded only when it is true.
        this.gameIsOnline = false;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }

        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
        }

        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
        }

        if (this.onlineStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.onlineStatus);
        }

        // A true flag adds 2 bytes: a tag byte and a single value byte.
        if (this.gameIsOnline) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.gameIsOnline);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags follow field number << 3 | wire type: 8, 18, 26, 32 and 40 are fields 1 to 5.
            int tag = input.readTag();
            switch(tag) {
                case 0: {
                    break;
                }
                case 8: {
                    this.userId = input.readInt64();
                    continue;
                }
                case 18: {
                    this.nickname = input.readString();
                    continue;
                }
                case 26: {
                    this.icon = input.readString();
                    continue;
                }
                case 32: {
                    // The default branch's continue restarts the read loop, so a status such as 50
                    // is dropped and onlineStatus keeps its prior value.
                    int value = input.readInt32();
                    // unknown status values are ignored
                    switch(value) {
                        case 0:
                        case 20:
                        case 80:
                        case 100: {
                            this.onlineStatus = value;
                            break;
                        }
                        default: {
                            continue;
                        }
                    }

                    continue;
                }
                case 40: {
                    // Tag 40 is field 5 with wire type 0; any nonzero varint reads as true.
                    this.gameIsOnline = input.readBool();
                    continue;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }

                    break;
                }
            }

            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }

        if (!this.nickname.equals("")) {
            output.writeString(2, this.nickname);
        }

        if (!this.icon.equals("")) {
            output.writeString(3, this.icon);
        }

        // A status of 0 is never written, so readers fall back to the constructor default.
        if (this.onlineStatus != 0) {
            output.writeInt32(4, this.onlineStatus);
        }

        if (this.gameIsOnline) {
            output.writeBool(5, this.gameIsOnline);
        }

        super.writeTo(output);
    }
}
