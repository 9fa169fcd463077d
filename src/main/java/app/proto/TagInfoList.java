/*
 * Holds three repeated message lists, tagInfos, simulatorInfos and cpTagInfos, as protobuf nano
 * fields 1, 2 and 3. tagInfos and cpTagInfos share the TagInfo type and differ only by field
 * number, so the number decides which list an entry belongs to. computeSerializedSize and writeTo
 * visit the lists in field order and skip null entries, keeping the size equal to the bytes
 * written. mergeFrom reads tags until the input ends and appends each run of records to the
 * matching list.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TagInfoList extends MessageNano {
    public TagInfo[] tagInfos;
    public SimulatorInfo[] simulatorInfos;
    public TagInfo[] cpTagInfos;
    
    public TagInfoList() {
        // Each list starts from the array its element type's emptyArray method returns; a merge
        // copies any elements it holds ahead of newly read ones.
        this.tagInfos = TagInfo.emptyArray();
        this.simulatorInfos = SimulatorInfo.emptyArray();
        this.cpTagInfos = TagInfo.emptyArray();
        this.cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.tagInfos != null && this.tagInfos.length > 0) {
            for (int i = 0; i < this.tagInfos.length; ++i) {
                final TagInfo tagInfo = this.tagInfos[i];
                if (tagInfo != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, tagInfo);
                }
            }
        }
        // Same per-entry sizing as tagInfos, but under field 2, so each SimulatorInfo adds its own
        // tag and length prefix.
        if (this.simulatorInfos != null && this.simulatorInfos.length > 0) {
            for (int i = 0; i < this.simulatorInfos.length; ++i) {
                final SimulatorInfo simulatorInfo = this.simulatorInfos[i];
                if (simulatorInfo != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, simulatorInfo);
                }
            }
        }
        // cpTagInfos entries are counted under field 3, as writeTo writes them.
        if (this.cpTagInfos != null && this.cpTagInfos.length > 0) {
            for (int i = 0; i < this.cpTagInfos.length; ++i) {
                final TagInfo cpTagInfo = this.cpTagInfos[i];
                if (cpTagInfo != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, cpTagInfo);
                }
            }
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
            // Tag 10 is field 1 as a length-delimited message. The count of consecutive field-1
            // records sizes the new array once. For example, three existing tags and two records
            // ahead give length 5: index 3 is read in the loop and index 4 is read last, leaving
            // the tag after it to the outer loop.
            if (tag == 10) {
                final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i;
                if (this.tagInfos == null) {
                    i = 0;
                }
                else {
                    i = this.tagInfos.length;
                }
                final TagInfo[] newTagInfos = new TagInfo[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.tagInfos, 0, newTagInfos, 0, i);
                }
                for (; i < newTagInfos.length - 1; ++i) {
                    newTagInfos[i] = new TagInfo();
                    input.readMessage(newTagInfos[i]);
                    // Consumes the next field-1 tag so the following readMessage starts at the
                    // next element's length prefix.
                    input.readTag();
                }
                newTagInfos[i] = new TagInfo();
                input.readMessage(newTagInfos[i]);
                this.tagInfos = newTagInfos;
            }
            else if (tag == 18) {
                // Tag 18, field 2: the same grow, copy and read steps as for tagInfos, applied to
                // simulatorInfos.
                final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i;
                if (this.simulatorInfos == null) {
                    i = 0;
                }
                else {
                    i = this.simulatorInfos.length;
                }
                final SimulatorInfo[] newSimulatorInfos = new SimulatorInfo[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.simulatorInfos, 0, newSimulatorInfos, 0, i);
                }
                for (; i < newSimulatorInfos.length - 1; ++i) {
                    newSimulatorInfos[i] = new SimulatorInfo();
                    input.readMessage(newSimulatorInfos[i]);
                    input.readTag();
                }
                newSimulatorInfos[i] = new SimulatorInfo();
                input.readMessage(newSimulatorInfos[i]);
                this.simulatorInfos = newSimulatorInfos;
            }
            else {
                // Tag 26 is field 3. Any other tag is skipped, and a false skip result ends the
                // merge.
                if (tag != 26) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    break;
                }
                else {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i;
                    if (this.cpTagInfos == null) {
                        i = 0;
                    }
                    else {
                        i = this.cpTagInfos.length;
                    }
                    // Records interleaved with other fields form separate runs, and each run grows
                    // the array again, so entries keep their input order.
                    final TagInfo[] newCpTagInfos = new TagInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.cpTagInfos, 0, newCpTagInfos, 0, i);
                    }
                    for (; i < newCpTagInfos.length - 1; ++i) {
                        newCpTagInfos[i] = new TagInfo();
                        input.readMessage(newCpTagInfos[i]);
                        input.readTag();
                    }
                    newCpTagInfos[i] = new TagInfo();
                    input.readMessage(newCpTagInfos[i]);
                    this.cpTagInfos = newCpTagInfos;
                }
            }
        }
        return this;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        // Lists are written in field order 1, 2, 3, each non-null entry as its own record,
        // matching computeSerializedSize.
        if (this.tagInfos != null && this.tagInfos.length > 0) {
            for (int i = 0; i < this.tagInfos.length; ++i) {
                final TagInfo tagInfo = this.tagInfos[i];
                if (tagInfo != null) {
                    output.writeMessage(1, tagInfo);
                }
            }
        }
        if (this.simulatorInfos != null && this.simulatorInfos.length > 0) {
            for (int i = 0; i < this.simulatorInfos.length; ++i) {
                final SimulatorInfo simulatorInfo = this.simulatorInfos[i];
                if (simulatorInfo != null) {
                    output.writeMessage(2, simulatorInfo);
                }
            }
        }
        if (this.cpTagInfos != null && this.cpTagInfos.length > 0) {
            for (int i = 0; i < this.cpTagInfos.length; ++i) {
                final TagInfo cpTagInfo = this.cpTagInfos[i];
                if (cpTagInfo != null) {
                    output.writeMessage(3, cpTagInfo);
                }
            }
        }
        super.writeTo(output);
    }
}
