/*
 * Carries an inviter's nickname and id, two counters and a repeated list of TaskInfo bonus entries
 * as a protobuf message. The constructor points bonus at a lazily created shared empty TaskInfo
 * array. mergeFrom appends parsed entries to whatever bonus already holds, while
 * computeSerializedSize and writeTo walk the array in the same order and skip null slots, so
 * counted and written bytes agree. Scalar fields equal to zero or "" are omitted on output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InviteMessage2 extends MessageNano {
    public String inviteNickname = "";
    public long inviteId = 0;
    public int grandInvite = 0;
    public int mouthInvite = 0;
    public TaskInfo[] bonus;

    public InviteMessage2() {
        // The shared empty array is created once under the library's lazy-init lock. A second null
        // check inside the lock keeps two threads racing here from both assigning it.
        if (TaskInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TaskInfo.emptyArray == null) {
                    TaskInfo.emptyArray = new TaskInfo[0];
                }
            }
        }
        this.bonus = TaskInfo.emptyArray;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.inviteNickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.inviteNickname);
        }
        if (this.inviteId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.inviteId);
        }
        if (this.grandInvite != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.grandInvite);
        }
        if (this.mouthInvite != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.mouthInvite);
        }
        // Each non-null bonus entry is counted as its own field-5 record. Null entries are skipped
        // here and in writeTo alike.
        if (this.bonus != null && this.bonus.length > 0) {
            for (int i = 0; i < this.bonus.length; i++) {
                TaskInfo element = this.bonus[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
            return size;
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    this.inviteNickname = input.readString();
                    break;
                case 16:
                    this.inviteId = input.readInt64();
                    break;
                case 24:
                    this.grandInvite = input.readInt32();
                    break;
                case 32:
                    this.mouthInvite = input.readInt32();
                    break;
                case 42:
                    // getRepeatedFieldArrayLength counts how many field-5 records follow back to
                    // back and then rewinds, so the array grows once instead of once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.bonus == null ? 0 : this.bonus.length;
                    TaskInfo[] newArray = new TaskInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.bonus, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by reading the next tag, which is
                    // the field-5 tag of the following element. The last element is read without
                    // consuming a tag, so the outer loop reads the next one itself. For example,
                    // with 2 existing entries and 3 incoming, newArray has 5 slots: indices 2 and
                    // 3 are filled here and index 4 below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new TaskInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new TaskInfo();
                    input.readMessage(newArray[i]);
                    this.bonus = newArray;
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

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.inviteNickname.equals("")) {
            output.writeString(1, this.inviteNickname);
        }
        if (this.inviteId != 0) {
            output.writeInt64(2, this.inviteId);
        }
        if (this.grandInvite != 0) {
            output.writeInt32(3, this.grandInvite);
        }
        if (this.mouthInvite != 0) {
            output.writeInt32(4, this.mouthInvite);
        }
        if (this.bonus != null && this.bonus.length > 0) {
            for (int i = 0; i < this.bonus.length; i++) {
                TaskInfo element = this.bonus[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        super.writeTo(output);
    }
}
