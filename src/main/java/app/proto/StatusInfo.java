/*
 * Message holding a boolean status as field 1 and an optional nested BannerMessage as field 2.
 * status is written only when true and info only when non-null; mergeFrom creates info on demand
 * and merges into an existing instance rather than replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StatusInfo extends MessageNano {
    public boolean status = false;

    public BannerMessage info;

    public StatusInfo() {
        this.info = null;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.status)
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.status);
        if (this.info != null)
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.status = input.readBool();
                    break;
                case 18:
                    // Reusing an existing info means two field-2 entries in the input are combined
                    // into one BannerMessage instead of the second replacing the first.
                    if (this.info == null)
                        this.info = new BannerMessage();
                    input.readMessage(this.info);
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
        if (this.status)
            output.writeBool(1, this.status);
        if (this.info != null)
            output.writeMessage(2, this.info);
        super.writeTo(output);
    }
}
