/*
 * Message recording a statistic: a type code, a user id, a target id and two int32 counters.
 * writeTo and computeSerializedSize handle the five fields in the same order with the same zero
 * checks, so the size matches the output. mergeFrom reads them by tag and accepts the type only
 * within 0 to 15, ignoring other values.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserStat extends
        MessageNano {
    public static volatile UserStat[] _emptyArray;
    /**
     * <pre>
     * 类型
     * </pre>
     *
     * <code>optional int32 statType = 1;</code>
     */
    public int statType = 0;
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>optional int64 userId = 2;</code>
     */
    public long userId = 0L;
    /**
     * <pre>
     * 目标ID
     * </pre>
     *
     * <code>optional int64 targetId = 3;</code>
     */
    public long targetId = 0L;
    /**
     * <pre>
     * 流量统计
     * </pre>
     *
     * <code>optional int32 uv = 4;</code>
     */
    public int uv = 0;
    /**
     * <pre>
     * 点击统计
     * </pre>
     *
     * <code>optional int32 click = 5;</code>
     */
    public int click = 0;

    public UserStat() {
        // -1 means the serialized size has not been computed.
        cachedSize = -1;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        // Each field is written only when non-zero, so an all-default instance serializes to no
        // bytes of its own.
        if (statType != 0) {
            output.writeInt32(1, statType);
        }
        if (userId != 0L) {
            output.writeInt64(2, userId);
        }
        if (targetId != 0L) {
            output.writeInt64(3, targetId);
        }
        if (uv != 0) {
            output.writeInt32(4, uv);
        }
        if (click != 0) {
            output.writeInt32(5, click);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (statType != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, statType);
        }
        // Must stay in step with writeTo: a field counted here but not written, or the reverse,
        // would misstate the length of any message embedding this one.
        if (userId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(2, userId);
        }
        if (targetId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(3, targetId);
        }
        if (uv != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, uv);
        }
        if (click != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, click);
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
                    // The value is consumed before the range test, so a rejected type still moves
                    // the input past its bytes.
                    int value = input.readInt32();
                    // Values outside the known range are ignored.
                    switch (value) {
                        // Only 0 through 15 are stored. Example: reading 12 sets statType to 12;
                        // reading 16 or -1 leaves its earlier value, 0 on a fresh instance.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            statType = value;
                            break;
                    }
                    break;
                }
                // 16 and 24 are fields 2 and 3 as varints carrying 64-bit ids; 32 and 40 are
                // fields 4 and 5.
                case 16: {
                    userId = input.readInt64();
                    break;
                }
                case 24: {
                    targetId = input.readInt64();
                    break;
                }
                case 32: {
                    uv = input.readInt32();
                    break;
                }
                case 40: {
                    click = input.readInt32();
                    break;
                }
                default: {
                    // Unrecognised tags are skipped; a false return, caused by an end-group tag,
                    // ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
