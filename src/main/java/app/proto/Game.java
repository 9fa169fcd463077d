/*
 * Pairs an uploader name and an online user count with a nested GameInfo2 in a protobuf-nano
 * message. Size computation and writing both leave out an empty name, a zero count and a null
 * nested message, so they stay in step. Reading fills fields by tag and skips unknown ones until
 * the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Game extends MessageNano
{
    public static volatile Game[] lazyInstances;
    public String uploaderName = "";
    public int onlineUserCount = 0;
    public GameInfo2 gameInfo = null;

    public Game() {
        // -1 means the size has not been computed yet, forcing a fresh computation on first use.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!uploaderName.equals("")) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, uploaderName);
        }
        if (onlineUserCount != 0) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, onlineUserCount);
        }
        if (gameInfo != null) {
            computeSerializedSize = computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, gameInfo);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are field*8+wire type: 10 is the length-delimited name, 16 the varint count and
            // 26 the nested message.
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                uploaderName = input.readString();
            }
            else if (tag == 16) {
                onlineUserCount = input.readInt32();
            }
            else if (tag == 26) {
                // An existing gameInfo is kept and merged into, so a second field 3 in the stream
                // adds to the first instead of replacing it.
                if (gameInfo == null) {
                    gameInfo = new GameInfo2();
                }
                input.readMessage(gameInfo);
            }
            else {
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!uploaderName.equals("")) {
            codedOutputByteBufferNano.writeString(1, uploaderName);
        }
        if (onlineUserCount != 0) {
            codedOutputByteBufferNano.writeInt32(2, onlineUserCount);
        }
        // A null gameInfo is omitted, and a reader of the result then leaves its own gameInfo
        // null.
        if (gameInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, gameInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
