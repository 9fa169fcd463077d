/*
 * Holds membership flags and day counts as seven protobuf fields, four bools and three int32s, and
 * converts them to and from protobuf nano wire format. writeTo, computeSerializedSize and
 * mergeFrom use the same field numbers 1 to 7. Changing a number in one place but not the others
 * would break round trips.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Membership state: VIP and SVIP flags, days left for each, and whether a try-out was used.
 */
public final class MemberInfo extends MessageNano {
    public boolean isVip;
    public boolean isSvip;
    public int remaining;
    public int svipRemaining;
    public boolean hasTryOut;
    public boolean hasVip;
    public int gapDays;

    public MemberInfo() {
        isVip = false;
        isSvip = false;
        remaining = 0;
        svipRemaining = 0;
        hasTryOut = false;
        hasVip = false;
        gapDays = 0;
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each bool is written only when true and each count only when non-zero, so defaults cost
        // no bytes.
        if (isVip) {
            output.writeBool(1, isVip);
        }
        if (isSvip) {
            output.writeBool(2, isSvip);
        }
        if (remaining != 0) {
            output.writeInt32(3, remaining);
        }
        if (svipRemaining != 0) {
            output.writeInt32(4, svipRemaining);
        }
        if (hasTryOut) {
            output.writeBool(5, hasTryOut);
        }
        if (hasVip) {
            output.writeBool(6, hasVip);
        }
        if (gapDays != 0) {
            output.writeInt32(7, gapDays);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A true flag adds 2 bytes, one tag byte and one value byte; for example, isVip and hasVip
        // both true with remaining 30 give 2 + 2 + 2 = 6 bytes.
        if (isVip) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, isVip);
        }
        if (isSvip) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, isSvip);
        }
        // A negative count would take 11 bytes here, since int32 varints are sign-extended to ten
        // bytes.
        if (remaining != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, remaining);
        }
        if (svipRemaining != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, svipRemaining);
        }
        if (hasTryOut) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, hasTryOut);
        }
        if (hasVip) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, hasVip);
        }
        if (gapDays != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, gapDays);
        }
        return size;
    }

    @Override
    public MemberInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unrecognised fields are skipped; a false result stops parsing and returns
                    // the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tags 8, 16, 24, 32, 40, 48 and 56 are fields 1 to 7, all varints; readBool
                // treats any non-zero varint as true.
                case 8:
                    isVip = input.readBool();
                    break;
                case 16:
                    isSvip = input.readBool();
                    break;
                case 24:
                    remaining = input.readInt32();
                    break;
                case 32:
                    svipRemaining = input.readInt32();
                    break;
                case 40:
                    hasTryOut = input.readBool();
                    break;
                case 48:
                    hasVip = input.readBool();
                    break;
                case 56:
                    gapDays = input.readInt32();
                    break;
            }
        }
    }
}
