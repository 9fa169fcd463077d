/*
 * Bundles three nested messages, a RoomDetail2, a WalletInfo and a LinkInfo, into one
 * protobuf-nano message. Each member is optional: sizing and writing skip null members, and
 * reading creates a member only when its tag appears, merging into the existing one if the same
 * field occurs again. Unknown fields are skipped, so extra data does not stop the parse.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomSnapshot2 extends MessageNano {
    public RoomDetail2 roomInfo = null;
    public WalletInfo self = null;
    public LinkInfo linkInfo = null;

    public RoomSnapshot2() {
        // -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Each nested size counts the field tag, a length prefix and the nested message's own
        // bytes, so changing a nested type's fields also changes this total.
        if (roomInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, roomInfo);
        }
        if (self != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, self);
        }
        if (linkInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, linkInfo);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            // All three tags are length-delimited: 10, 18 and 26 are fields 1, 2 and 3.
            if (tag == 10) {
                // Reusing an existing roomInfo means a second field 1 updates its fields in place
                // instead of replacing the object.
                if (roomInfo == null) {
                    roomInfo = new RoomDetail2();
                }
                codedInputByteBufferNano.readMessage(roomInfo);
            }
            else if (tag == 18) {
                if (self == null) {
                    self = new WalletInfo();
                }
                codedInputByteBufferNano.readMessage(self);
            }
            else if (tag == 26) {
                if (linkInfo == null) {
                    linkInfo = new LinkInfo();
                }
                codedInputByteBufferNano.readMessage(linkInfo);
            }
            else {
                // A false result, as on an end-group tag, ends the parse and keeps the fields read
                // so far.
                if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in ascending order 1, 2, 3, while mergeFrom accepts them in any
        // order.
        if (roomInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, roomInfo);
        }
        if (self != null) {
            codedOutputByteBufferNano.writeMessage(2, self);
        }
        if (linkInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, linkInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
