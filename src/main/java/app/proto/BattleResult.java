/*
 * Holds a user id, an outcome code and a win point value as a protobuf nano message with fields 1,
 * 3 and 4. computeSerializedSize and writeTo apply the same non-zero tests, so the reported size
 * matches the bytes written. mergeFrom reads tags until the input ends and overwrites only the
 * fields it meets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BattleResult extends MessageNano {

    public static volatile BattleResult[] _emptyArray;

    public long userId = 0;

    public int outcome = 0;

    public int winPoint = 0;

    public BattleResult() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {

        int size = super.computeSerializedSize();

        if (this.userId != 0){
            // Zero fields are left out; e.g. userId 300 costs one tag byte plus a two-byte varint,
            // 3 bytes in all.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }

        if (this.outcome != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.outcome);
        }

        if (this.winPoint != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.winPoint);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // A tag is the field number times eight plus the wire type, so 8, 24 and 32 are fields 1,
        // 3 and 4 as varints; readTag returns 0 at the end of input.
        while ((tag = input.readTag()) != 0){
            switch (tag){
                case 8: {
                    this.userId = input.readInt64();
                    break;
                }
                case 24: {
                    // A rejected value such as 5 leaves outcome as it was.
                    int value = input.readInt32();
                    // values outside the enum are ignored
                    if (value != 0 &&
                        value != 2 &&
                        value != 1){
                        break;
                    }
                    this.outcome = value;
                    break;
                }

                case 32: {
                    this.winPoint = input.readInt32();
                    break;
                }
                default: {
                    // Field 2 (tag 16) and other unknown tags are skipped and dropped; false means
                    // an end-group tag, which stops parsing.
                    if (WireFormatNano.parseUnknownField(input, tag)){
                    } else {
                        return  this;
                    }
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0){
            output.writeInt64(1, this.userId);
        }

        if (this.outcome != 0){
            output.writeInt32(3, this.outcome);
        }

        if (this.winPoint != 0){
            output.writeInt32(4, this.winPoint);
        }

        super.writeTo(output);
    }
}
