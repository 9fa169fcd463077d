/*
 * Pairs two optional nested messages, a ChatMessage2 (field 1) and a RoomGameKey (field 2), each
 * encoded as a length-delimited record only when non-null. mergeFrom creates a target object the
 * first time a field appears and merges later occurrences into it, so repeated records combine
 * rather than replace.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SquareInfo extends MessageNano {
    
    public ChatMessage2 comMsg = null;
    public RoomGameKey invMsg = null;
    
    public SquareInfo() {
        cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (comMsg != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, comMsg);
        }
        if (invMsg != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, invMsg);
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
            case 10: {
                // Both fields start null, so the target is created on first read, and the nested
                // message's own mergeFrom then fills it from the record.
                if (comMsg == null) {
                    comMsg = new ChatMessage2();
                }
                input.readMessage(comMsg);
                break;
            }
            case 18: {
                if (invMsg == null) {
                    invMsg = new RoomGameKey();
                }
                input.readMessage(invMsg);
                break;
            }
            }
        }
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, matching computeSerializedSize, so the
        // computed size equals the bytes written.
        if (comMsg != null) {
            output.writeMessage(1, comMsg);
        }
        if (invMsg != null) {
            output.writeMessage(2, invMsg);
        }
        super.writeTo(output);
    }
}
