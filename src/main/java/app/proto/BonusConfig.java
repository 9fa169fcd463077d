/*
 * Holds one bonus setup as a protobuf nano message and converts it to and from the wire format.
 * The constructor sets every field to its default. computeSerializedSize and writeTo walk the
 * seven fields in the same order and apply the same default tests, so the computed size matches
 * the bytes written. mergeFrom reads tags until the input ends and folds each known field into
 * this object. Fields equal to their default are not written, and merged stone entries are
 * appended rather than replaced.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BonusConfig extends MessageNano {
    public int replacementDay = 0;
    public DateStampQuery[] stone;
    public boolean isVip = false;
    public long baseBonus = 0L;
    public long minAdditionalBonus = 0L;
    public long maxAdditionalBonus = 0L;
    public boolean isSvip = false;
    
    public BonusConfig() {
        // Double-checked locking on the shared nano lock creates the single zero-length
        // DateStampQuery array once. Every new message then starts with a non-null empty stone
        // array without allocating one each time.
        if (DateStampQuery.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (DateStampQuery.emptyArray == null) {
                    DateStampQuery.emptyArray = new DateStampQuery[0];
                }
            }
        }
        this.stone = DateStampQuery.emptyArray;
        this.baseBonus = 0L;
        this.minAdditionalBonus = 0L;
        this.maxAdditionalBonus = 0L;
        this.isSvip = false;
        // -1 marks the serialized size as not yet computed, so it is worked out again on first
        // use.
        this.cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.replacementDay != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.replacementDay);
        }
        if (this.isVip) {
            serializedSize += CodedOutputByteBufferNano.computeBoolSize(2, this.isVip);
        }
        // Each non-null element becomes its own field-3 record; null entries are skipped and do
        // not survive a round trip.
        if (this.stone != null && this.stone.length > 0) {
            for (int i = 0; i < this.stone.length; ++i) {
                final DateStampQuery stoneItem = this.stone[i];
                if (stoneItem != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, stoneItem);
                }
            }
        }
        if (this.baseBonus != 0L) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.baseBonus);
        }
        if (this.minAdditionalBonus != 0L) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.minAdditionalBonus);
        }
        if (this.maxAdditionalBonus != 0L) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(6, this.maxAdditionalBonus);
        }
        if (this.isSvip) {
            serializedSize += CodedOutputByteBufferNano.computeBoolSize(7, this.isSvip);
        }
        return serializedSize;
    }
    
    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the merge. Each tag packs the
            // field number and wire type: field 3 as a length-delimited message gives 3*8+2 = 26.
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 8) {
                this.replacementDay = input.readInt32();
            }
            else if (tag == 16) {
                this.isVip = input.readBool();
            }
            else if (tag == 26) {
                // Counts how many field-3 records follow in a row, so the array grows once.
                // Example: two entries already present and three records ahead give a new array of
                // 5. Indices 2 and 3 are read in the loop, each followed by readTag to consume the
                // next field-3 tag. Index 4 is read last without consuming the tag after it, which
                // the outer loop reads.
                final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i;
                if (this.stone == null) {
                    i = 0;
                }
                else {
                    i = this.stone.length;
                }
                final DateStampQuery[] newStone = new DateStampQuery[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.stone, 0, newStone, 0, i);
                }
                for (; i < newStone.length - 1; ++i) {
                    newStone[i] = new DateStampQuery();
                    input.readMessage(newStone[i]);
                    input.readTag();
                }
                newStone[i] = new DateStampQuery();
                input.readMessage(newStone[i]);
                this.stone = newStone;
            }
            else if (tag == 32) {
                this.baseBonus = input.readInt64();
            }
            else if (tag == 40) {
                this.minAdditionalBonus = input.readInt64();
            }
            else if (tag == 48) {
                this.maxAdditionalBonus = input.readInt64();
            }
            else {
                // Tag 56 is field 7 as a varint. Any other tag is skipped by parseUnknownField,
                // and a false result, as for an end-group tag, stops the merge.
                if (tag != 56) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    break;
                }
                else {
                    this.isSvip = input.readBool();
                }
            }
        }
        return this;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, each only when it differs from its default,
        // matching the tests in computeSerializedSize.
        if (this.replacementDay != 0) {
            output.writeInt32(1, this.replacementDay);
        }
        if (this.isVip) {
            output.writeBool(2, this.isVip);
        }
        if (this.stone != null && this.stone.length > 0) {
            for (int i = 0; i < this.stone.length; ++i) {
                final DateStampQuery stoneItem = this.stone[i];
                if (stoneItem != null) {
                    output.writeMessage(3, stoneItem);
                }
            }
        }
        if (this.baseBonus != 0L) {
            output.writeInt64(4, this.baseBonus);
        }
        if (this.minAdditionalBonus != 0L) {
            output.writeInt64(5, this.minAdditionalBonus);
        }
        if (this.maxAdditionalBonus != 0L) {
            output.writeInt64(6, this.maxAdditionalBonus);
        }
        if (this.isSvip) {
            output.writeBool(7, this.isSvip);
        }
        super.writeTo(output);
    }
}
