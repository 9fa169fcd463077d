/*
 * Wraps one optional ViewHideSettings message as field 1 and converts it to and from protobuf nano
 * wire format; a null field writes nothing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The app settings that hide views.
 */
public final class InfoHolder extends MessageNano {
    public ViewHideSettings info;

    public InfoHolder() {
        info = null;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (info != null) {
            output.writeMessage(1, info);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (info != null) {
            // The nested size counts the tag, a varint length prefix and the body, which is what
            // writeMessage emits for field 1.
            size += CodedOutputByteBufferNano.computeMessageSize(1, info);
        }
        return size;
    }

    @Override
    public InfoHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // The nested message is created only when absent, so a second field-1
                    // occurrence merges into the existing object instead of replacing it. This
                    // matches protobuf's merge rule for embedded messages.
                    if (info == null) {
                        info = new ViewHideSettings();
                    }
                    input.readMessage(info);
                    break;
            }
        }
    }
}
