/*
 * Bundles a credential token, a file description and an upload type into one protobuf nano
 * request. The token and file travel as nested messages in fields 1 and 2, each encoded by its own
 * class's size and write methods, and the type goes in field 3. Null nested fields are left out on
 * write and created on demand on read.
 */
package app.upload;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * 上传请求
 */
 public final class UploadRequest extends MessageNano {

    /**
     * 授权信息
     */
    public StsToken token;

    /**
     * 文件信息
     */
    public FileInfo file;

    /**
     * 上传类型
     */
    public int uploadType;

    public UploadRequest() {
        // Nested messages start null, so absence differs from an empty message: an empty FileInfo
        // still writes its tag and a zero length.
        token = null;
        file = null;
        uploadType = 0;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.token != null) {
            // computeMessageSize counts the tag, the varint length prefix and the child's own
            // size, so an empty StsToken costs 2 bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.token);
        }
        if (this.file != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.file);
        }
        if (this.uploadType != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.uploadType);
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
                // 10 is field 1 length-delimited; 18 below is field 2 the same way, and 24 is
                // field 3 as a varint.
                case 10: {
                    // When a token already exists, readMessage merges into it rather than
                    // replacing it, so fields absent from the new bytes keep their old values.
                    if (this.token == null) {
                        this.token = new StsToken();
                    }
                    input.readMessage(this.token);
                    break;
                }
                case 18: {
                    if (this.file == null) {
                        this.file = new FileInfo();
                    }
                    input.readMessage(this.file);
                    break;
                }
                case 24: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            this.uploadType = value;
                            break;
                        // Codes outside 0 to 8 are read and discarded, as UploadOption does,
                        // leaving the previous type.
                        default:
                            break;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.token != null) {
            output.writeMessage(1, this.token);
        }
        if (this.file != null) {
            output.writeMessage(2, this.file);
        }
        if (this.uploadType != 0) {
            output.writeInt32(3, this.uploadType);
        }
        super.writeTo(output);
    }
}
