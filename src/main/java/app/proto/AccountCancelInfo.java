/*
 * Holds an account status code and a cancel timestamp and converts them to and from the protobuf
 * wire format. computeSerializedSize and writeTo test the same non-zero conditions in the same
 * field order, so the size they report matches the bytes written. mergeFrom reads fields back and
 * overwrites the current values. A zero value is never written, so a decoded zero cannot be told
 * apart from an absent field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AccountCancelInfo extends MessageNano {
    public int accountStatus;
    public long cancelTs;

    public AccountCancelInfo() {
        this.accountStatus = 0;
        this.cancelTs = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.accountStatus != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.accountStatus);
        }
        if (this.cancelTs != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.cancelTs);
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano cis) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the merge. Tag 8 is field 1 as a
            // varint (1 << 3 | 0), and tag 16 is field 2 as a varint.
            int tag = cis.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = cis.readInt32();
                // Values outside the known status range are ignored
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        this.accountStatus = value;
                        break;
                    default:
                        // For a value such as 9, the varint has already been consumed, so continue
                        // just moves on to the next tag and accountStatus keeps its earlier value;
                        // the break above has the same effect for accepted values.
                        continue;
                }
            } else if (tag == 16) {
                this.cancelTs = cis.readInt64();
            } else if (!WireFormatNano.parseUnknownField(cis, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.accountStatus != 0) {
            output.writeInt32(1, this.accountStatus);
        }
        if (this.cancelTs != 0) {
            output.writeInt64(2, this.cancelTs);
        }
        super.writeTo(output);
    }
}
