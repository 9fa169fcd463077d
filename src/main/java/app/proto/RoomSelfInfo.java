/*
 * Bundles an optional RoomDetail2 and an optional WalletInfo as protobuf nano message fields 1 and
 * 2. A null field means absent: it is neither counted in computeSerializedSize nor written.
 * mergeFrom creates each one on the first matching record.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomSelfInfo extends MessageNano {
    public RoomDetail2 roomInfo;
    public WalletInfo self;
    
    public RoomSelfInfo() {
        this.roomInfo = null;
        this.self = null;
        this.cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.roomInfo != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.roomInfo);
        }
        if (this.self != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.self);
        }
        return serializedSize;
    }
    
    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                // If roomInfo already exists, the new record is merged into it rather than
                // replacing it. A later field-1 record therefore only overrides the fields it
                // carries.
                if (this.roomInfo == null) {
                    this.roomInfo = new RoomDetail2();
                }
                input.readMessage(this.roomInfo);
            }
            else {
                // Any tag other than 10 or 18 is skipped by parseUnknownField; a false result ends
                // the merge.
                if (tag != 18) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    break;
                }
                // Same lazy creation and merge-in-place as for roomInfo, applied to field 2.
                if (this.self == null) {
                    this.self = new WalletInfo();
                }
                input.readMessage(this.self);
            }
        }
        return this;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (this.roomInfo != null) {
            output.writeMessage(1, this.roomInfo);
        }
        if (this.self != null) {
            output.writeMessage(2, this.self);
        }
        super.writeTo(output);
    }
}
