/*
 * Protobuf nano message pairing an optional RoomDetail2 (field 1) with an optional WalletInfo
 * named self (field 2). Null members are neither counted nor written. mergeFrom creates each
 * member only when its field appears and merges later occurrences into the same object.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomState extends MessageNano {
    public RoomDetail2 roomInfo = null;
    public WalletInfo self = null;

    public RoomState() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomInfo);
        }
        if (this.self != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.self);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are fields 1 and 2, each carried as a length-delimited nested
            // message.
            if (tag == 10) {
                if (this.roomInfo == null) {
                    this.roomInfo = new RoomDetail2();
                }
                // Reads into the existing roomInfo when there is one, so any of its fields that
                // are absent from the input keep their values.
                input.readMessage(this.roomInfo);
            } else if (tag == 18) {
                if (this.self == null) {
                    this.self = new WalletInfo();
                }
                input.readMessage(this.self);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in field order, roomInfo before self, matching the size computation.
        if (this.roomInfo != null) {
            output.writeMessage(1, this.roomInfo);
        }
        if (this.self != null) {
            output.writeMessage(2, this.self);
        }
        super.writeTo(output);
    }
}
