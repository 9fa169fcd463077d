/*
 * Protobuf nano message for sign-in data: four int64 amounts and counters, a status limited to 0,
 * 1 or 2, a description string, a repeated list of DailyBonus messages and another int64 count, as
 * fields 1 to 8. computeSerializedSize and writeTo visit fields in number order and skip zero,
 * empty-string and null values, so the two agree on the byte count. mergeFrom overwrites scalar
 * fields and appends each run of field-7 entries onto the existing array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchSignInInfoResponse extends MessageNano {

    public long bonus;
    public long continuousDays;
    public long totalBonus;
    public long wealth;
    public int status;
    /**
     * Compared with equals when sizing and writing, so it must stay non-null; the constructor
     * starts it as the empty string.
     */
    public String des;
    public DailyBonus[] signDays;
    public long currentDays;

    public FetchSignInInfoResponse() {
        this.bonus = 0L;
        this.continuousDays = 0L;
        this.totalBonus = 0L;
        this.wealth = 0L;
        this.status = 0;
        this.des = "";
        // Double-checked lazy creation of one zero-length DailyBonus array under the nano
        // lazy-init lock; it is stored in DailyBonus.cache and shared by new instances.
        if (DailyBonus.cache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (DailyBonus.cache == null) {
                    DailyBonus.cache = new DailyBonus[0];
                }
            }
        }
        // Sharing works because mergeFrom never writes into this array; it replaces signDays with
        // a larger copy.
        this.signDays = DailyBonus.cache;
        this.currentDays = 0L;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize();
        if (this.bonus != 0L) n += CodedOutputByteBufferNano.computeInt64Size(1, this.bonus);
        if (this.continuousDays != 0L) n += CodedOutputByteBufferNano.computeInt64Size(2, this.continuousDays);
        if (this.totalBonus != 0L) n += CodedOutputByteBufferNano.computeInt64Size(3, this.totalBonus);
        if (this.wealth != 0L) n += CodedOutputByteBufferNano.computeInt64Size(4, this.wealth);
        if (this.status != 0) n += CodedOutputByteBufferNano.computeInt32Size(5, this.status);
        if (!this.des.equals("")) n += CodedOutputByteBufferNano.computeStringSize(6, this.des);
        if (this.signDays != null && this.signDays.length > 0) {
            for (int i = 0; i < this.signDays.length; ++i) {
                DailyBonus db = this.signDays[i];
                if (db != null) n += CodedOutputByteBufferNano.computeMessageSize(7, db);
            }
        }
        if (this.currentDays != 0L) n += CodedOutputByteBufferNano.computeInt64Size(8, this.currentDays);
        return n;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int n = in.readTag();
            if (n == 0) break;
            if (n == 8) {
                this.bonus = in.readInt64();
            } else if (n == 16) {
                this.continuousDays = in.readInt64();
            } else if (n == 24) {
                this.totalBonus = in.readInt64();
            } else if (n == 32) {
                this.wealth = in.readInt64();
            } else if (n == 40) {
                // Tag 40 is field 5 as a varint.
                int n2 = in.readInt32();
                // Only 0, 1 and 2 are stored; any other value is dropped and status keeps its
                // previous value.
                switch (n2) {
                    case 0:
                    case 1:
                    case 2:
                        this.status = n2;
                    default:
                        break;
                }
            } else if (n == 50) {
                this.des = in.readString();
            } else if (n == 58) {
                // Tag 58 is field 7; this counts the consecutive field-7 entries, including the
                // current one. The new array appends them after the existing ones. For example, 0
                // existing and 4 incoming give length 4, with indexes 0 to 2 read in the loop and
                // 3 after it.
                int n2 = WireFormatNano.getRepeatedFieldArrayLength(in, 58);
                int n3 = this.signDays == null ? 0 : this.signDays.length;
                DailyBonus[] nArr = new DailyBonus[n3 + n2];
                if (n3 != 0) System.arraycopy(this.signDays, 0, nArr, 0, n3);
                while (n3 < nArr.length - 1) {
                    nArr[n3] = new DailyBonus();
                    in.readMessage(nArr[n3]);
                    // Consumes the tag of the next entry in the run, so the next readMessage
                    // starts at its payload.
                    in.readTag();
                    ++n3;
                }
                nArr[n3] = new DailyBonus();
                in.readMessage(nArr[n3]);
                this.signDays = nArr;
            } else if (n == 64) {
                this.currentDays = in.readInt64();
            } else {
                // Unknown fields are skipped; a false return ends parsing.
                if (!WireFormatNano.parseUnknownField(in, n)) break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.bonus != 0L) output.writeInt64(1, this.bonus);
        if (this.continuousDays != 0L) output.writeInt64(2, this.continuousDays);
        if (this.totalBonus != 0L) output.writeInt64(3, this.totalBonus);
        if (this.wealth != 0L) output.writeInt64(4, this.wealth);
        if (this.status != 0) output.writeInt32(5, this.status);
        if (!this.des.equals("")) output.writeString(6, this.des);
        if (this.signDays != null && this.signDays.length > 0) {
            for (int i = 0; i < this.signDays.length; ++i) {
                DailyBonus db = this.signDays[i];
                if (db != null) output.writeMessage(7, db);
            }
        }
        if (this.currentDays != 0L) output.writeInt64(8, this.currentDays);
        super.writeTo(output);
    }
}
