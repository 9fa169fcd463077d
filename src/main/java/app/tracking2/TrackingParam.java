/*
 * Protobuf-nano message for one key/value parameter with a type code, fields 1 to 3. Defaults
 * (empty strings, type 0) are left out of sizing and writing, and mergeFrom keeps the type only
 * when it is 0 to 3. getCachedArray hands out the one shared zero-length array used as the initial
 * parameter list of TrackingEvent and ClientLog.
 */
package app.tracking2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 打点参数 Tracking parameter
 */
public final class TrackingParam extends
        MessageNano {

    /**
     * 参数名 Parameter Name
     */
    public String key;
    /**
     * 参数值 Parameter value
     */
    public String value;
    /**
     * 参数类型 Parameter type
     */
    public int trackingParamType;

    /**
     * Volatile so the double-checked init in getCachedArray publishes the array to all threads.
     */
    public static volatile TrackingParam[] cachedArray;

    /**
     * Shared empty array, created lazily.
     */
    public static TrackingParam[] getCachedArray() {
        // The second null test, under the lock, stops two threads that both saw null from each
        // creating an array.
        if (cachedArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedArray == null) {
                    cachedArray = new TrackingParam[0];
                }
            }
        }
        return cachedArray;
    }

    public TrackingParam() {
        key = "";
        value = "";
        trackingParamType = 0;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (!this.value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        // Type 0 is not written, so 0 and an absent field read back the same.
        if (this.trackingParamType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackingParamType);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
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
                // Tags 10 and 18 are fields 1 and 2, length-delimited.
                case 10: {
                    this.key = input.readString();
                    break;
                }
                case 18: {
                    this.value = input.readString();
                    break;
                }
                case 24: {
                    // readInt32 consumes the value first; a value outside 0 to 3 is then ignored,
                    // so reading 5 into a fresh object leaves trackingParamType at 0.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.trackingParamType = value;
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
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }
        // Tag 24 on the wire: field 3, varint.
        if (this.trackingParamType != 0) {
            output.writeInt32(3, this.trackingParamType);
        }
        super.writeTo(output);
    }
}
