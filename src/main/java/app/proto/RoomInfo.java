/*
 * Protocol-buffer message with a 64-bit game id, a room name and a background string at fields 1
 * to 3. Each field is sized and written, in the same order, only when it differs from its default.
 * Parsing assigns fields by tag until end of input and skips unknown ones.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomInfo extends MessageNano {
    public String roomName;
    public long gameId;
    public String background;

    public RoomInfo() {
        this.gameId = 0;
        this.roomName = "";
        this.background = "";
        // cachedSize -1 forces a fresh size computation on the first request.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For gameId 1 this adds 2 bytes: one tag byte and one varint byte.
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }

        if (!this.roomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.roomName);
        }

        if (!this.background.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.background);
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
                    this.gameId = input.readInt64();
                    continue;
                }
                case 18: {
                    // Tag 18 is field 2, length-delimited; a repeated occurrence replaces the
                    // earlier name.
                    this.roomName = input.readString();
                    continue;
                }
                case 26: {
                    this.background = input.readString();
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
        if (this.gameId != 0) {
            output.writeInt64(1, this.gameId);
        }

        if (!this.roomName.equals("")) {
            output.writeString(2, this.roomName);
        }

        // An empty background is not written, so it reads back as the empty default.
        if (!this.background.equals("")) {
            output.writeString(3, this.background);
        }

        super.writeTo(output);
    }
}
