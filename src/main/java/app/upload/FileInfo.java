/*
 * Holds a file's path and name as a protobuf nano message and converts it to and from the wire
 * format, path in field 2 and name in field 3, with no field 1. computeSerializedSize and writeTo
 * skip the same empty values, so the counted size matches the bytes written.
 */
package app.upload;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class FileInfo extends MessageNano {

    /**
     * 文件路径
     */
    public String filePath;
    /**
     * 文件名称
     */
    public String fileName;

    public FileInfo() {
        filePath = "";
        fileName = "";
        // -1 marks the serialized size as not yet computed, so the base class computes it on first
        // use.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Empty strings are skipped; a path "a.txt" costs one tag byte, one length byte and five
        // data bytes, 7 in all.
        if (!this.filePath.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.filePath);
        }
        if (!this.fileName.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.fileName);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 18 is field 2 with wire type 2 (length-delimited); 26 below is field 3 with
                // the same wire type.
                case 18: {
                    this.filePath = input.readString();
                    break;
                }
                case 26: {
                    this.fileName = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.filePath.equals("")) {
            output.writeString(2, this.filePath);
        }
        if (!this.fileName.equals("")) {
            output.writeString(3, this.fileName);
        }
        super.writeTo(output);
    }
}
