/*
 * Encodes and decodes a two-field protocol buffer message through the nano runtime: a long id as
 * field 1 and a string as field 2. computeSerializedSize and writeTo both skip a field still at
 * its default (0 or the empty string), and they must test the same conditions or the computed
 * length would not match the bytes written. mergeFrom reads tags until the input ends and
 * overwrites each field it meets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 表情装饰
 */
public final class EmoticonIcon extends MessageNano {
    public static volatile EmoticonIcon[] _emptyArray;
    
    /** 表情大图id */
    public long emoDetailId = 0L;
    
    /** 表情大图icon */
    public String emoDetailIcon = "";
    
    public EmoticonIcon() {
        // A value of -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (emoDetailId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, emoDetailId);
        }
        if(!emoDetailIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, emoDetailIcon);
        }
        return size;
    }
    
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            // readTag returns 0 at the end of the input, which ends the merge.
            case 0:
                return this;
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and tag 18 below is field 2,
            // length-delimited (2 << 3 | 2).
            case 8: {
                emoDetailId = input.readInt64();
                break;
            }
            case 18: {
                emoDetailIcon = input.readString();
                break;
            }
            }
        }
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (emoDetailId != 0L) {
            output.writeInt64(1, emoDetailId);
        }
        if (!emoDetailIcon.equals("")){
        	output.writeString(2, emoDetailIcon);
        }
        super.writeTo(output);
    }
}
