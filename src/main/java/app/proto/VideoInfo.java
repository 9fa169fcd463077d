/*
 * Message describing a video: a nested GameInfo2 as field 1 and three strings for the video
 * address, cover address and description as fields 2 to 4. Serialization skips a null game and any
 * empty string, with matching tests in computeSerializedSize and writeTo. mergeFrom creates game
 * when first needed and merges repeated entries into it, while each string takes the last value
 * read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoInfo extends MessageNano {
    public GameInfo2 game;

    /**
     * 视频地址
     */
    public String video;

    /**
     * 视频封面地址
     */
    public String videoCover;

    /**
     * 描述
     */
    public String simpleDesc;

    public VideoInfo() {
        this.game = null;
        // Strings start as "" and must not be set to null, since both serialization methods call
        // equals on them.
        this.video = "";
        this.videoCover = "";
        this.simpleDesc = "";
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.game != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.game);
        if (!this.video.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, this.video);
        if (!this.videoCover.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, this.videoCover);
        if (!this.simpleDesc.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(4, this.simpleDesc);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Merging into an existing game keeps its fields unless the input sets them.
                    if (this.game == null)
                        this.game = new GameInfo2();
                    input.readMessage(this.game);
                    break;
                case 18:
                    this.video = input.readString();
                    break;
                // Tags 26 and 34 are fields 3 and 4, both length-delimited.
                case 26:
                    this.videoCover = input.readString();
                    break;
                case 34:
                    this.simpleDesc = input.readString();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field number, each under the same test used for sizing.
        if (this.game != null)
            output.writeMessage(1, this.game);
        if (!this.video.equals(""))
            output.writeString(2, this.video);
        if (!this.videoCover.equals(""))
            output.writeString(3, this.videoCover);
        if (!this.simpleDesc.equals(""))
            output.writeString(4, this.simpleDesc);
        super.writeTo(output);
    }

    public static volatile VideoInfo[] emptyArray;
}
