package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds a room id, text content, a message type and an optional nested ChatMessage2 as fields 1 to
 * 4, and converts them to and from the protobuf wire format. computeSerializedSize and writeTo
 * skip default values and a null msg in the same way, so the two agree. When parsing, mergeFrom
 * filters the type value and merges repeated nested messages into a single msg.
 */
public final class RoomMessage2 extends MessageNano {
    public long roomId;
    public String content;
    public int msgType;
    public ChatMessage2 msg;

    public RoomMessage2() {
        roomId = 0;
        content = "";
        msgType = 0;
        msg = null;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, roomId);
        }
        if (!content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, content);
        }
        if (msgType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, msgType);
        }
        // msg is written whenever it is non-null, even if none of its own fields are set.
        if (msg != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, msg);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            if (tag == 8) {
                roomId = input.readInt64();
            } else if (tag == 18) {
                content = input.readString();
            } else if (tag == 24) {
                int messageType = input.readInt32();
                // Only the values 0 through 3 are accepted. Any other value, such as 7, is read
                // and dropped, and msgType keeps its previous value.
                if (messageType == 0 || messageType == 1 || messageType == 2 || messageType == 3) {
                    msgType = messageType;
                }
            } else if (tag == 34) {
                // A repeated field 4 merges into the existing msg instead of replacing it. A new
                // ChatMessage2 is created only the first time.
                if (msg == null) {
                    msg = new ChatMessage2();
                }
                input.readMessage(msg);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (roomId != 0) {
            output.writeInt64(1, roomId);
        }
        if (!content.equals("")) {
            output.writeString(2, content);
        }
        if (msgType != 0) {
            output.writeInt32(3, msgType);
        }
        if (msg != null) {
            output.writeMessage(4, msg);
        }
        super.writeTo(output);
    }
}
