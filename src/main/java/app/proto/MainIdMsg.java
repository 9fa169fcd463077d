/*
 * Carries one long main-module id as field 1 of a protocol buffer message. computeSerializedSize
 * and writeTo omit it when it is 0, and mergeFrom keeps the last value read while skipping
 * unrecognised fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MainIdMsg extends MessageNano {
    
    /** 主模块id **/
    public long mainId = 0L;
    
    public MainIdMsg() {
        // A value of -1 tells the runtime the size has not been computed, so getSerializedSize
        // calls computeSerializedSize on first use.
        cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (mainId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, mainId);
        }
        return size;
    }
    
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            // Tag 8 is field number 1 with varint wire type.
            case 8: {
                mainId = input.readInt64();
                break;
            }
            }
        }
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (mainId != 0L) {
            output.writeInt64(1, mainId);
        }
        super.writeTo(output);
    }
}
