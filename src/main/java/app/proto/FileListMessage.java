/*
 * Protobuf nano message holding a repeated list of FileInfo entries (field 1) and an int32 total
 * (field 2). computeSerializedSize and writeTo walk the fields in the same order and apply the
 * same skip rules, so the size they report matches the bytes written. mergeFrom appends decoded
 * entries to whatever the files array already holds rather than replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FileListMessage extends MessageNano {
    public FileInfo[] files = FileInfo.getInstances();
    public int total = 0;

    public FileListMessage() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FileInfo[] files = this.files;
        // A null array, an empty array and null elements all add no bytes, and writeTo skips
        // exactly the same cases.
        if (files != null && files.length > 0) {
            int i = 0;
            while (true) {
                FileInfo[] current = this.files;
                if (i >= current.length) {
                    break;
                }
                FileInfo fileInfo = current[i];
                if (fileInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, fileInfo);
                }
                i++;
            }
        }
        int total = this.total;
        // A zero total is left off the wire, so a reader sees the default 0 either way.
        return total != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, total) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited), since a tag is (field << 3) |
            // wireType.
            if (tag == 10) {
                // Counts this tag and the run of identical tags right after it without moving past
                // them; for example, 2 existing files plus 3 tagged entries give newLength 5.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                FileInfo[] files = this.files;
                int length = files == null ? 0 : files.length;
                int newLength = arrayLength + length;
                FileInfo[] newArray = new FileInfo[newLength];
                if (length != 0) {
                    System.arraycopy(files, 0, newArray, 0, length);
                }
                int i = length;
                // Each element but the last also consumes the tag that follows it, which the count
                // above showed is another 10.
                for (; i < newLength - 1; i++) {
                    newArray[i] = new FileInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                // The last element is read without consuming the following tag.
                newArray[i] = new FileInfo();
                input.readMessage(newArray[i]);
                this.files = newArray;
            } else if (tag == 16) {
                this.total = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        FileInfo[] files = this.files;
        if (files != null && files.length > 0) {
            int i = 0;
            while (true) {
                FileInfo[] current = this.files;
                if (i >= current.length) {
                    break;
                }
                FileInfo fileInfo = current[i];
                if (fileInfo != null) {
                    output.writeMessage(1, fileInfo);
                }
                i++;
            }
        }
        int total = this.total;
        if (total != 0) {
            output.writeInt32(2, total);
        }
        super.writeTo(output);
    }
}
