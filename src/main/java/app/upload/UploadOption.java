/*
 * Wraps one upload type code in field 1 of a protobuf nano message. mergeFrom accepts only codes 0
 * to 8 and writeTo skips code 0, so any accepted nonzero code survives a round trip.
 */
package app.upload;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * 上传选项
 */
public final class UploadOption extends MessageNano {

    /**
     * 上传类型
     */
    public int uploadType;

    public UploadOption() {
        uploadType = 0;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Code 0 is not counted; a code such as 5 costs one tag byte and one varint byte, 2 in
        // all.
        if (this.uploadType != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.uploadType);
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
                // Tag 8 is field 1 with wire type 0 (varint).
                case 8: {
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
                            // 0 is accepted here although writeTo never emits it, so an explicit 0
                            // in the input resets the field.
                            this.uploadType = value;
                            break;
                        // A code outside 0 to 8, such as 9 or -1, is consumed but dropped, leaving
                        // uploadType at its prior value instead of failing.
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
        if (this.uploadType != 0) {
            output.writeInt32(1, this.uploadType);
        }
        super.writeTo(output);
    }
}
