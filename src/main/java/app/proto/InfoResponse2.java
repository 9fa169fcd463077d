/*
 * Wraps an optional UserInfo as embedded message field 1 and counts and writes it only when it is
 * non-null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InfoResponse2 extends MessageNano {
    /**
     * Initialised at declaration rather than in the constructor; either way a new instance starts
     * with no info.
     */
    public UserInfo info = null;

    public InfoResponse2() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UserInfo userInfo = this.info;
        return userInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, userInfo) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // A second tag 10 merges into the UserInfo already present instead of replacing
                // it, so fields from both occurrences combine.
                if (this.info == null) {
                    this.info = new UserInfo();
                }
                // readMessage reads the length prefix and limits decoding to that many bytes, so
                // the inner parse does not run into the fields that follow.
                codedInputByteBufferNano.readMessage(this.info);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        UserInfo userInfo = this.info;
        if (userInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, userInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
