/*
 * Wraps one nested RoomDetail2 as field 1 of a protobuf nano message. A null roomInfo is omitted
 * when sizing and writing, and mergeFrom creates it the first time the field appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomInfoResponse2 extends MessageNano {
    public RoomDetail2 roomInfo;

    public RoomInfoResponse2() {
        this.roomInfo = null;
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.roomInfo);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Because an existing roomInfo is reused, a second field-1 entry merges into the
                // first instead of replacing it.
                if (this.roomInfo == null) {
                    this.roomInfo = new RoomDetail2();
                }
                input.readMessage(this.roomInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomInfo != null) {
            output.writeMessage(1, this.roomInfo);
        }
        super.writeTo(output);
    }
}
