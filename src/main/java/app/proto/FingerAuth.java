/*
 * Protobuf nano message pairing a type code with an optional nested GameInfo3, as fields 1 and 2.
 * Sizing and writing skip a zero type and a null finger. Parsing accepts only type values 0 to 5
 * and merges field 2 into the existing nested message.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FingerAuth extends MessageNano {

    public int type;
    /**
     * Null means absent, and nothing is written for field 2.
     */
    public GameInfo3 finger;

    public FingerAuth() {
        this.type = 0;
        this.finger = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize();
        if (this.type != 0) {
            n += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.finger != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(2, this.finger);
        }
        return n;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int n = in.readTag();
            if (n == 0) {
                break;
            }
            if (n == 8) {
                // Values outside 0 to 5 fall through the switch without being stored, so type
                // keeps its previous value.
                int n2 = in.readInt32();
                switch (n2) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5: {
                        this.type = n2;
                    }
                }
                continue;
            }
            // Tag 18 is field 2, length-delimited.
            if (n == 18) {
                // A repeated field 2 merges into the existing GameInfo3 instead of replacing it.
                if (this.finger == null) {
                    this.finger = new GameInfo3();
                }
                in.readMessage(this.finger);
                continue;
            }
            // Unknown fields are skipped; a false return, as on an end-group tag, ends parsing.
            if (WireFormatNano.parseUnknownField(in, n)) continue;
            break;
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.finger != null) {
            output.writeMessage(2, this.finger);
        }
        super.writeTo(output);
    }
}
