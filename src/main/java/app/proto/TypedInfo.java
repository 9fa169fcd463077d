/*
 * Message pairing a type number (field 1, stored only for values 0 through 4) with an optional
 * nested SquareInfo (field 2). Parsing drops any type outside that range and keeps the previous
 * value; serialization leaves out a zero type and a null info, using the same checks in
 * computeSerializedSize and writeTo.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TypedInfo extends MessageNano {
    /**
     * 类型 (0-4)
     */
    public int type = 0;

    public SquareInfo info;

    public TypedInfo() {
        this.info = null;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        if (this.info != null)
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    int value = input.readInt32();
                    // 忽略未知的枚举值
                    switch (value) {
                        // Values 0 to 4 are stored; a value such as 7 is consumed from the stream
                        // but ignored, so type keeps whatever it held.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.type = value;
                        default:
                            break;
                    }
                    break;
                case 18:
                    // An existing SquareInfo is merged into rather than replaced, so repeated
                    // field-2 entries combine.
                    if (this.info == null)
                        this.info = new SquareInfo();
                    input.readMessage(this.info);
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }

        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0)
            output.writeInt32(1, this.type);
        if (this.info != null)
            output.writeMessage(2, this.info);
        super.writeTo(output);
    }
}
