/*
 * Holds a repeated list of ComboSkill messages stored as field 1, length-delimited (tag 10). The
 * constructor starts with a zero-length array kept in a static on ComboSkill. mergeFrom grows the
 * array by each run of consecutive tag-10 records and appends them, keeping the existing entries.
 * computeSerializedSize and writeTo both skip null slots, so the reported size matches the bytes
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DetailList extends MessageNano {
    public ComboSkill[] details;

    public DetailList() {
        // Double-checked creation under the library lock, so instances share one empty array
        // instead of allocating their own.
        if (ComboSkill._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ComboSkill._emptyArray == null) {
                    ComboSkill._emptyArray = new ComboSkill[0];
                }
            }
        }
        this.details = ComboSkill._emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.details != null && this.details.length > 0) {
            int i = 0;
            while (i < this.details.length) {
                ComboSkill element = this.details[i];
                if (element != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano cis) throws IOException {
        while (true) {
            int tag = cis.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                int i;
                // Counts the run of consecutive tag-10 records ahead without moving past them.
                // With an existing array of 1 and a run of 2, the new array has 3 slots and
                // reading begins at index 1.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(cis, 10);
                if (this.details == null) {
                    i = 0;
                } else {
                    i = this.details.length;
                }
                ComboSkill[] newArray = new ComboSkill[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.details, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new ComboSkill();
                    cis.readMessage(newArray[i]);
                    // Steps over the next tag 10 in the run; the last element skips this step so
                    // the outer loop reads the tag after the run.
                    cis.readTag();
                    i++;
                }
                newArray[i] = new ComboSkill();
                cis.readMessage(newArray[i]);
                this.details = newArray;
            } else if (!WireFormatNano.parseUnknownField(cis, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.details != null && this.details.length > 0) {
            for (int i = 0; i < this.details.length; i++) {
                ComboSkill element = this.details[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
