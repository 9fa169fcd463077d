/*
 * Wraps a repeated list of ComboInfo messages under field 1 and moves it to and from the protocol
 * buffer wire format. The constructor points btns at a shared zero-length array. Size and write
 * iterate the array skipping null entries, and mergeFrom appends parsed entries to whatever the
 * array already holds rather than replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ButtonConfig extends MessageNano {
    public ComboInfo[] btns;

    public ButtonConfig() {
        // The zero-length ComboInfo array is created lazily with a double check under the nano
        // runtime's shared lock, so each instance starts from that shared empty array instead of
        // null.
        if (ComboInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ComboInfo._emptyArray == null) {
                    ComboInfo._emptyArray = new ComboInfo[0];
                }
            }
        }
        this.btns = ComboInfo._emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ComboInfo[] comboInfoArr = this.btns;
        // A null or empty array contributes nothing. Null elements are skipped here and in writeTo
        // alike, which keeps size and output consistent.
        if (comboInfoArr != null && comboInfoArr.length > 0) {
            int i = 0;
            while (true) {
                ComboInfo[] comboInfoArr2 = this.btns;
                if (i >= comboInfoArr2.length) {
                    break;
                }
                ComboInfo comboInfo = comboInfoArr2[i];
                if (comboInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, comboInfo);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts the consecutive field-1 entries that follow, starting with the one whose
                // tag was just read, so the array grows once per run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                ComboInfo[] comboInfoArr = this.btns;
                int index = comboInfoArr == null ? 0 : comboInfoArr.length;
                int newSize = length + index;
                ComboInfo[] newArray = new ComboInfo[newSize];
                if (index != 0) {
                    System.arraycopy(comboInfoArr, 0, newArray, 0, index);
                }
                // Each entry but the last is followed by a readTag that consumes the next tag 10
                // of the run. The last entry is read alone so the outer loop reads the tag after
                // the run. With 2 existing entries and a run of 3, newSize is 5; indexes 2 and 3
                // are read here and index 4 below.
                while (index < newSize - 1) {
                    newArray[index] = new ComboInfo();
                    input.readMessage(newArray[index]);
                    input.readTag();
                    index++;
                }
                newArray[index] = new ComboInfo();
                input.readMessage(newArray[index]);
                this.btns = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ComboInfo[] comboInfoArr = this.btns;
        if (comboInfoArr != null && comboInfoArr.length > 0) {
            int i = 0;
            while (true) {
                ComboInfo[] comboInfoArr2 = this.btns;
                if (i >= comboInfoArr2.length) {
                    break;
                }
                ComboInfo comboInfo = comboInfoArr2[i];
                if (comboInfo != null) {
                    output.writeMessage(1, comboInfo);
                }
                i++;
            }
        }
        super.writeTo(output);
    }
}
