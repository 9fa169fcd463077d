/*
 * Wraps one 64-bit user id as field 1 of a protobuf nano message, sized, written and parsed under
 * the same non-zero rule, so an id of 0 produces an empty message.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CheckUserRequest extends MessageNano {

    public long checkUserId = 0;

    public CheckUserRequest() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {

        int size = super.computeSerializedSize();

        if (this.checkUserId != 0){
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.checkUserId);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Tag 8 is field 1 as a varint; the same field sent with another wire type has a different
        // tag, falls to the default branch and is skipped.
        while ((tag = input.readTag()) != 0){
            switch (tag){
                case 8: {
                    this.checkUserId = input.readInt64();
                    break;
                }

                default: {
                    // A false result means an end-group tag; parsing stops and returns the message
                    // as read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)){
                    } else {
                        return this;
                    }
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {

        if (this.checkUserId != 0){
            output.writeInt64(1, this.checkUserId);
        }
        super.writeTo(output);
    }
}
