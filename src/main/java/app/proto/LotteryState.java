/*
 * Message carrying four lottery values: two int32 counters, a string token and an enable flag.
 * writeTo emits each only when it differs from its default (0, empty string, false),
 * computeSerializedSize adds sizes under the same conditions, and mergeFrom restores them by tag,
 * leaving fields it does not see untouched.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LotteryState extends
        MessageNano {
    /**
     * <pre>
     * 下一次抽奖免费数量
     * </pre>
     *
     * <code>optional int32 nextTurn = 1;</code>
     */
    public int nextTurn = 0;

    /**
     * <pre>
     * 下一次抽奖奖励索引
     * </pre>
     *
     * <code>optional int32 nextAward = 2;</code>
     */
    public int nextAward = 0;

    /**
     * <pre>
     * 下一次抽奖奖励token
     * </pre>
     *
     * <code>optional string token = 3;</code>
     */
    public String token = "";

    /**
     * <pre>
     * 抽奖是否可用
     * </pre>
     *
     * <code>optional bool enable = 4;</code>
     */
    public boolean enable = false;

    public LotteryState() {
        // -1 means no size has been cached yet, so the next size query recomputes it.
        cachedSize = -1;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        if (nextTurn != 0) {
            output.writeInt32(1, nextTurn);
        }
        if (nextAward != 0) {
            output.writeInt32(2, nextAward);
        }
        // token must stay non-null: equals is called on it here and in computeSerializedSize, so a
        // null would throw NullPointerException.
        if (!token.equals("")) {
            output.writeString(3, token);
        }
        // Only true is written; false is the default and is what a reader assumes when field 4 is
        // absent.
        if (enable) {
            output.writeBool(4, enable);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nextTurn != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, nextTurn);
        }
        if (nextAward != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, nextAward);
        }
        if (!token.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, token);
        }
        if (enable) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(4, enable);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8: {
                    nextTurn = input.readInt32();
                    break;
                }
                case 16: {
                    nextAward = input.readInt32();
                    break;
                }
                // 26 is field 3 as length-delimited (3 << 3 | 2); 32 is field 4 as a varint (4 <<
                // 3 | 0).
                case 26: {
                    token = input.readString();
                    break;
                }
                case 32: {
                    enable = input.readBool();
                    break;
                }
                default: {
                    // Unrecognised tags are skipped without being stored; a false return, from an
                    // end-group tag, ends parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
