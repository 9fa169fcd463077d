/*
 * Holds an order's paid flag and two display strings and converts them to and from the protobuf
 * wire format. writeTo and computeSerializedSize must skip exactly the same fields, because an
 * enclosing message writes a length taken from the size. A field at its default (false or empty)
 * is left out of both, and mergeFrom leaves such a field at the value the constructor set.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Whether an order is paid, with the title and tip to show.
 */
public final class CheckOrderStatusResponse extends MessageNano {
    public boolean status;
    public String title;
    public String tip;

    public CheckOrderStatusResponse() {
        status = false;
        title = "";
        tip = "";
        // -1 marks the size as not yet computed, so the first size request runs
        // computeSerializedSize.
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (status) {
            output.writeBool(1, status);
        }
        // title and tip must be non-null here, since equals is called on them.
        if (!title.equals("")) {
            output.writeString(2, title);
        }
        if (!tip.equals("")) {
            output.writeString(3, tip);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (status) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, status);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
        }
        if (!tip.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, tip);
        }
        return size;
    }

    @Override
    public CheckOrderStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as a varint, (1 << 3) | 0. Tags 18 and 26 are fields 2 and 3 as
                // length-delimited strings, (2 << 3) | 2 and (3 << 3) | 2.
                case 8:
                    status = input.readBool();
                    break;
                case 18:
                    title = input.readString();
                    break;
                case 26:
                    tip = input.readString();
                    break;
            }
        }
    }
}
