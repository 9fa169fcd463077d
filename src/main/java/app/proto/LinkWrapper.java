/*
 * Serializes and parses a message whose only content is an optional nested LinkInfo. Sizing and
 * writing share one null test, so an absent link gives an empty encoding. Parsing creates the
 * single instance or merges into it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wraps one LinkInfo in field 1; the field stays null until that tag is read.
 */
public final class LinkWrapper extends MessageNano {
    public LinkInfo linkInfo = null;

    public LinkWrapper() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        LinkInfo addressTokenRequest = this.linkInfo;
        // When present, the size is the field 1 tag plus a length prefix plus the nested message's
        // size. When absent, nothing is added.
        return addressTokenRequest != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, addressTokenRequest) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                if (this.linkInfo == null) {
                    this.linkInfo = new LinkInfo();
                }
                codedInputByteBufferNano.readMessage(this.linkInfo);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                // An end-group tag stops parsing and returns what has been read so far.
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        LinkInfo addressTokenRequest = this.linkInfo;
        if (addressTokenRequest != null) {
            codedOutputByteBufferNano.writeMessage(1, addressTokenRequest);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
