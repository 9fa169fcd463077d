/*
 * Holds a page of file entries: repeated FileInfo sub-messages in field 1 and an int32 total in
 * field 2. Null entries and a zero total are left out of the encoding, and computeSerializedSize
 * and writeTo walk the fields in the same order. Parsing appends each run of field-1 entries to
 * the existing array and overwrites total.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FileListResponse extends MessageNano {
    public FileInfo[] files = FileInfo.getInstances();
    public int total = 0;

    public FileListResponse() {
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.files != null && this.files.length > 0) {
            for (int i = 0; i < this.files.length; i++) {
                FileInfo element = this.files[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.total != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.total);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 16 is field 2 as a varint; tag 10 is field 1, length-delimited.
            if (tag != 10) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.total = input.readInt32();
                }
            } else {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // A null files array counts as empty, so parsing into it starts the new array at
                // index 0.
                int i = this.files == null ? 0 : this.files.length;
                FileInfo[] newArray = new FileInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.files, 0, newArray, 0, i);
                }
                // Every element except the last is followed by a readTag that consumes the
                // repeated tag counted ahead. For example, a run of 3 new entries reads tags twice
                // here and leaves the tag after the run to the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new FileInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new FileInfo();
                input.readMessage(newArray[i]);
                this.files = newArray;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.files != null && this.files.length > 0) {
            for (int i = 0; i < this.files.length; i++) {
                FileInfo element = this.files[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.total != 0) {
            output.writeInt32(2, this.total);
        }
        super.writeTo(output);
    }
}
