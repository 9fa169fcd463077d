/*
 * Protobuf nano message holding a count and two lists of FollowUser messages as fields 1, 2 and 3.
 * computeSerializedSize and writeTo walk the fields in the same order and skip the same zero value
 * and null entries, so the reported size matches the bytes written. mergeFrom reads tags until
 * input ends, overwriting total and appending each run of list entries after whatever the arrays
 * already hold.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FetchNotifyConcernResponse extends MessageNano {

    /**
     * Field 1, a varint; zero counts as unset and is not written.
     */
    public int total;
    /**
     * Field 2; starts as the array from FollowUser.emptyArray, and null entries are skipped when
     * sizing and writing.
     */
    public FollowUser[] newConcerns;
    /**
     * Field 3, handled the same way as newConcerns.
     */
    public FollowUser[] concerns;

    public FetchNotifyConcernResponse() {
        this.total = 0;
        this.newConcerns = FollowUser.emptyArray();
        this.concerns = FollowUser.emptyArray();
        // -1 marks the serialized size as not yet computed, so getSerializedSize calls
        // computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize();
        if (this.total != 0) {
            n += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
        }
        // Both list sizes are added onto this running total, which already includes the size of
        // total.
        int n2 = n;
        if (this.newConcerns != null && this.newConcerns.length > 0) {
            for (int i = 0; i < this.newConcerns.length; ++i) {
                FollowUser followUser = this.newConcerns[i];
                if (followUser != null) {
                    n2 += CodedOutputByteBufferNano.computeMessageSize(2, followUser);
                }
            }
        }
        if (this.concerns != null && this.concerns.length > 0) {
            for (int i = 0; i < this.concerns.length; ++i) {
                FollowUser followUser = this.concerns[i];
                if (followUser != null) {
                    n2 += CodedOutputByteBufferNano.computeMessageSize(3, followUser);
                }
            }
        }
        return n2;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int n = in.readTag();
            if (n == 0) {
                break;
            }
            // Tag 8 is field 1 with varint wire type, (1 << 3) | 0.
            if (n == 8) {
                this.total = in.readInt32();
                continue;
            }
            if (n == 18) {
                // Tag 18 is field 2, length-delimited; this counts the back-to-back field-2
                // entries, starting with the one whose tag was just read, without consuming them.
                int n2 = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                int n3 = this.newConcerns == null ? 0 : this.newConcerns.length;
                // Holds the old entries plus this run; for example, 2 existing and 3 on the wire
                // give length 5.
                FollowUser[] followUserArray = new FollowUser[n3 + n2];
                if (n3 != 0) {
                    System.arraycopy(this.newConcerns, 0, followUserArray, 0, n3);
                }
                // Reads all but the last entry of the run, each followed by readTag to consume the
                // next entry's tag; in the example, indexes 2 and 3 are filled here.
                while (n3 < followUserArray.length - 1) {
                    followUserArray[n3] = new FollowUser();
                    in.readMessage(followUserArray[n3]);
                    in.readTag();
                    ++n3;
                }
                // The last entry is read without consuming a tag, so the outer readTag sees
                // whatever follows the run.
                followUserArray[n3] = new FollowUser();
                in.readMessage(followUserArray[n3]);
                this.newConcerns = followUserArray;
                continue;
            }
            // Tag 26 is field 3, merged the same way as field 2.
            if (n == 26) {
                int n4 = WireFormatNano.getRepeatedFieldArrayLength(in, 26);
                int n5 = this.concerns == null ? 0 : this.concerns.length;
                FollowUser[] followUserArray2 = new FollowUser[n5 + n4];
                if (n5 != 0) {
                    System.arraycopy(this.concerns, 0, followUserArray2, 0, n5);
                }
                while (n5 < followUserArray2.length - 1) {
                    followUserArray2[n5] = new FollowUser();
                    in.readMessage(followUserArray2[n5]);
                    in.readTag();
                    ++n5;
                }
                followUserArray2[n5] = new FollowUser();
                in.readMessage(followUserArray2[n5]);
                this.concerns = followUserArray2;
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
        if (this.total != 0) {
            output.writeInt32(1, this.total);
        }
        if (this.newConcerns != null && this.newConcerns.length > 0) {
            for (int i = 0; i < this.newConcerns.length; ++i) {
                FollowUser followUser = this.newConcerns[i];
                if (followUser != null) {
                    output.writeMessage(2, followUser);
                }
            }
        }
        if (this.concerns != null && this.concerns.length > 0) {
            for (int i = 0; i < this.concerns.length; ++i) {
                FollowUser followUser = this.concerns[i];
                if (followUser != null) {
                    output.writeMessage(3, followUser);
                }
            }
        }
        super.writeTo(output);
    }
}
