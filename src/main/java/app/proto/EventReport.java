/*
 * Carries an event code, a transId string and a business code in protobuf nano form. Both codes
 * are written as any non-zero int but accepted on decode only from fixed ranges: 0 to 2 for event
 * and 0 to 3 for business. A value outside its range is dropped, and the field keeps its previous
 * value. Default values are omitted from the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * <pre>
 * 事件上报</pre>
 */
public final class EventReport extends MessageNano {

    /**
     * <pre>
     * 事件
     * </pre>
     */
    public int event = 0;

    /**
     * <pre>
     * 事件流水Id
     * </pre>
     *
     * <code>optional string transId = 2;</code>
     */
    public java.lang.String transId = "";

    /**
     * <pre>
     * 业务类型
     * </pre>
     */
    public int business = 0;

    public EventReport() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // event 0 is not written, so a receiver cannot tell it from an absent field; both decode
        // as 0.
        if (this.event != 0) {
            output.writeInt32(1, this.event);
        }
        // transId must not be null because equals is called on it. An empty string is omitted.
        if (!this.transId.equals("")) {
            output.writeString(2, this.transId);
        }
        if (this.business != 0) {
            output.writeInt32(3, this.business);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.event != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.event);
        }
        if (!this.transId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.transId);
        }
        if (this.business != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.business);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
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
                case 8: {
                    // Tag 8 is field 1 as a varint. An event of 5 is ignored here, which leaves
                    // event at its prior value, 0 for a fresh instance.
                    int value = input.readInt32();
                    // Values outside the known enum range are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.event = value;
                            break;
                    }
                    break;
                }
                case 18: {
                    this.transId = input.readString();
                    break;
                }
                case 24: {
                    // Tag 24 is field 3 as a varint. A business value of 3 is kept, while 4 is
                    // dropped.
                    int value = input.readInt32();
                    // Values outside the known enum range are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.business = value;
                            break;
                    }
                    break;
                }
            }
        }
    }
}
