/*
 * Message pairing a 64-bit accountId as field 1 with a playerName string as field 2. Both
 * serialization methods share the same omit-if-default tests, so a zero id or empty name produces
 * no bytes, and mergeFrom replaces each field with the last value read for its tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 账户和名字
 */
public final class PlayerAccount extends MessageNano {
    public long accountId = 0;

    /**
     * Must stay non-null: both serialization methods call playerName.equals("").
     */
    public String playerName = "";

    public PlayerAccount() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.accountId != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.accountId);
        if (!this.playerName.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, this.playerName);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.accountId = input.readInt64();
                    break;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                case 18:
                    this.playerName = input.readString();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.accountId != 0)
            output.writeInt64(1, this.accountId);
        if (!this.playerName.equals(""))
            output.writeString(2, this.playerName);
        super.writeTo(output);
    }
}
