/*
 * Protocol-buffer message carrying a nested UserInfo at field 1, a text, a 64-bit time, a type
 * code and a nested ChatMessage2 at field 5. Sizing and writing check the same conditions in the
 * same field order, skipping null sub-messages and zero or empty values. mergeFrom reads tags
 * until end of input. Sub-messages are created the first time they are seen and then merged into,
 * and the type code accepts only 0 to 3.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChatMessage extends MessageNano {
    public static volatile ChatMessage[] _emptyArray;
    public String content;
    public int msgType;
    public long time;
    public ChatMessage2 msg;
    public UserInfo userInfo;

    public ChatMessage() {
        // null means the sub-message is absent; it is neither sized nor written until set.
        this.userInfo = null;
        this.content = "";
        this.time = 0;
        this.msgType = 0;
        this.msg = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // encoded size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
        }

        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }

        if (this.time != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.time);
        }

        if (this.msgType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.msgType);
        }

        if (this.msg != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.msg);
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
                case 10: {
                    // An existing UserInfo is reused, so a repeated field 1 merges into the
                    // earlier value instead of replacing it.
                    if (this.userInfo == null) {
                        this.userInfo = new UserInfo();
                    }

                    input.readMessage(this.userInfo);
                    continue;
                }
                case 18: {
                    this.content = input.readString();
                    continue;
                }
                case 24: {
                    this.time = input.readInt64();
                    continue;
                }
                case 32: {
                    // The continue in the default branch targets the surrounding while loop, so a
                    // value such as 7 is dropped and msgType keeps whatever it held before.
                    int value = input.readInt32();
                    // unknown message types are ignored
                    switch(value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            this.msgType = value;
                            break;
                        }
                        default: {
                            continue;
                        }
                    }

                    continue;
                }
                case 42: {
                    // Field 5 follows the same create-then-merge rule as field 1; tag 42 is 5 << 3
                    // | 2.
                    if (this.msg == null) {
                        this.msg = new ChatMessage2();
                    }

                    input.readMessage(this.msg);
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
        if (this.userInfo != null) {
            output.writeMessage(1, this.userInfo);
        }

        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }

        if (this.time != 0) {
            output.writeInt64(3, this.time);
        }

        // A msgType of 0 is never written, so readers see the constructor default instead.
        if (this.msgType != 0) {
            output.writeInt32(4, this.msgType);
        }

        if (this.msg != null) {
            output.writeMessage(5, this.msg);
        }

        super.writeTo(output);
    }
}
