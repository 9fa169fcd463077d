/*
 * Holds a repeated list of StoneRecord entries as field 1 of a protobuf message. The constructor
 * starts log as a shared, lazily created empty StoneRecord array. mergeFrom appends each run of
 * field-1 records to the existing array, and computeSerializedSize and writeTo iterate it the same
 * way, skipping null slots.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LogMessage extends MessageNano {
    public StoneRecord[] log;

    public LogMessage() {
        // Double-checked creation under the library lock lets every LogMessage share one
        // zero-length array.
        if (StoneRecord._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (StoneRecord._emptyArray == null) {
                    StoneRecord._emptyArray = new StoneRecord[0];
                }
            }
        }
        this.log = StoneRecord._emptyArray;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size is the sum of each non-null record's tag, length prefix and body. An empty or
        // null log contributes nothing.
        if (this.log != null && this.log.length > 0) {
            for (int i = 0; i < this.log.length; i++) {
                StoneRecord element = this.log[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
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
                    // The count of consecutive tag-10 records decides the new length. For a log of
                    // 1 and a run of 2, newArray has 3 slots: slot 1 is read in the loop with the
                    // following tag consumed, and slot 2 is read last.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.log == null ? 0 : this.log.length;
                    StoneRecord[] newArray = new StoneRecord[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.log, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new StoneRecord();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new StoneRecord();
                    // The final record is read without consuming the next tag, leaving it for the
                    // outer readTag.
                    input.readMessage(newArray[i]);
                    this.log = newArray;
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
        if (this.log != null && this.log.length > 0) {
            for (int i = 0; i < this.log.length; i++) {
                StoneRecord element = this.log[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
