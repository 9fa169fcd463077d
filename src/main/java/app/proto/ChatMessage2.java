/*
 * Serializes a chat item as protobuf: a timestamp in field 1 and optional text, emoticon and
 * picture sub-messages in fields 2 to 4. A zero time and null sub-messages are left out of both
 * the size count and the output, so a decoded copy shows them as 0 and null. Parsing loops over
 * tags until the input ends, and an unknown tag is skipped rather than rejected.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChatMessage2 extends MessageNano {
    public EmoticonRef emoticon = null;
    public UrlMessage pic = null;
    public TextContent text = null;
    public long time = 0;

    public ChatMessage2() {
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative time is still written: as an int64 varint it takes ten bytes plus the
        // one-byte tag.
        if (this.time != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.time);
        }
        if (this.text != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.text);
        }
        if (this.emoticon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.emoticon);
        }
        if (this.pic != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(4, this.pic);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint ((1 << 3) | 0). Tags 18, 26 and 34 are fields 2, 3 and
            // 4 as length-delimited sub-messages, each merged into any instance already present.
            if (tag == 8) {
                this.time = input.readInt64();
            } else if (tag == 18) {
                if (this.text == null) {
                    this.text = new TextContent();
                }
                input.readMessage(this.text);
            } else if (tag == 26) {
                if (this.emoticon == null) {
                    this.emoticon = new EmoticonRef();
                }
                input.readMessage(this.emoticon);
            } else if (tag != 34) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                if (this.pic == null) {
                    this.pic = new UrlMessage();
                }
                input.readMessage(this.pic);
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.time != 0) {
            output.writeInt64(1, this.time);
        }
        if (this.text != null) {
            output.writeMessage(2, this.text);
        }
        if (this.emoticon != null) {
            output.writeMessage(3, this.emoticon);
        }
        if (this.pic != null) {
            output.writeMessage(4, this.pic);
        }
        super.writeTo(output);
    }
}
