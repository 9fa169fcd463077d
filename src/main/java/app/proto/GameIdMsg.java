/*
 * Wraps a single long game id as field 1 of a protocol buffer message. mergeFrom reads it, and
 * writeTo and computeSerializedSize leave it out entirely when it is 0, so a zero id and an absent
 * id decode the same way.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameIdMsg extends MessageNano {
    
    public long gameId = 0L;
    
    public GameIdMsg() {
        cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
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
                // Skips any field other than the id; a false result, given for an end-group tag,
                // stops the merge.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            case 8: {
                gameId = input.readInt64();
                break;
            }
            }
        }
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (gameId != 0L) {
            output.writeInt64(1, gameId);
        }
        super.writeTo(output);
    }
}
