/*
 * Container of three optional nested messages, sent as length-delimited protobuf fields 1 to 3,
 * where null means the field is absent. mergeFrom creates each child the first time its tag
 * appears and merges any later occurrence into the same object. computeSerializedSize and writeTo
 * check the same nulls in the same order, so the size matches the written bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomSelfLink extends MessageNano {

    public RoomDetail2 roomInfo = null;
    public WalletInfo self = null;
    public LinkInfo linkInfo = null;

    public RoomSelfLink() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        RoomDetail2 roomDetail2 = this.roomInfo;
        if (roomDetail2 != null) {
            // Adds the tag byte, a length varint and the child's serialized size, so a 5-byte
            // child adds 7 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, roomDetail2);
        }
        WalletInfo walletInfo = this.self;
        if (walletInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, walletInfo);
        }
        LinkInfo addressTokenRequest = this.linkInfo;
        return addressTokenRequest != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, addressTokenRequest) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type.
            if (readTag == 10) {
                if (this.roomInfo == null) {
                    this.roomInfo = new RoomDetail2();
                }
                // readMessage reads a length and then parses that many bytes into the existing
                // child.
                codedInputByteBufferNano.readMessage(this.roomInfo);
            } else if (readTag == 18) {
                if (this.self == null) {
                    this.self = new WalletInfo();
                }
                codedInputByteBufferNano.readMessage(this.self);
            } else if (readTag == 26) {
                if (this.linkInfo == null) {
                    this.linkInfo = new LinkInfo();
                }
                codedInputByteBufferNano.readMessage(this.linkInfo);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        RoomDetail2 roomDetail2 = this.roomInfo;
        if (roomDetail2 != null) {
            codedOutputByteBufferNano.writeMessage(1, roomDetail2);
        }
        WalletInfo walletInfo = this.self;
        if (walletInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, walletInfo);
        }
        LinkInfo addressTokenRequest = this.linkInfo;
        if (addressTokenRequest != null) {
            codedOutputByteBufferNano.writeMessage(3, addressTokenRequest);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
