/*
 * Bundles three nested messages, a room list, a game list and a record list, and converts the
 * bundle to and from protobuf wire form. Each nested field is length-delimited under tags 10, 18
 * and 26 for fields 1 to 3; mergeFrom creates the nested object on first sight and merges later
 * occurrences into it. A null field is neither written nor counted, while a non-null one is
 * written even when it holds nothing, as a tag with a zero length.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomSnapshot extends MessageNano {
    public app.proto.RoomListResponse roomInfos = null;
    public app.proto.GameListResponse3 gameInfos = null;
    public app.proto.RecordList userInfos = null;

    public RoomSnapshot() {
        super();
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom (
            CodedInputByteBufferNano input)
            throws IOException {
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
                    // Reusing an existing object means a repeated field 1, or a second mergeFrom
                    // call, merges into one room list rather than replacing it.
                    if (roomInfos == null) {
                        roomInfos = new app.proto.RoomListResponse();
                    }
                    input.readMessage(roomInfos);
                    break;
                }
                case 18: {
                    if (gameInfos == null) {
                        gameInfos = new app.proto.GameListResponse3();
                    }
                    input.readMessage(gameInfos);
                    break;
                }
                case 26: {
                    if (userInfos == null) {
                        userInfos = new app.proto.RecordList();
                    }
                    input.readMessage(userInfos);
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.roomInfos != null) {
            output.writeMessage(1, this.roomInfos);
        }
        if (this.gameInfos != null) {
            output.writeMessage(2, this.gameInfos);
        }
        if (this.userInfos != null) {
            output.writeMessage(3, this.userInfos);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomInfos != null) {
            // Each nested size includes its tag and length prefix; for example a room list that
            // serializes to zero bytes still adds 2.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomInfos);
        }
        if (this.gameInfos != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.gameInfos);
        }
        if (this.userInfos != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfos);
        }
        return size;
    }

}
