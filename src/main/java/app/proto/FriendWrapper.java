/*
 * Wraps one optional nested UserInfo3 as field 1 and converts it to and from the protobuf nano
 * wire format.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FriendWrapper extends MessageNano {

    public app.proto.UserInfo3 friend = null;

    public FriendWrapper() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null friend is left out. A present one costs a tag byte, a varint length prefix and
        // the nested message's own size.
        if (this.friend != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.friend);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Tag 10 is field 1, length-delimited. An existing friend object is reused, so
                    // repeated occurrences merge into it instead of replacing it.
                    if (this.friend == null) {
                        this.friend = new app.proto.UserInfo3();
                    }
                    input.readMessage(this.friend);
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.friend != null) {
            output.writeMessage(1, this.friend);
        }
        super.writeTo(output);
    }
}
