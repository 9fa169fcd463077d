/*
 * Protobuf-nano message for one tracked event: its name as field 1 and its parameters as repeated
 * TrackingParam field 2. Sizing and writing skip an empty name, an empty or null array and null
 * entries under identical tests, and mergeFrom appends parameters read in runs to those already
 * held.
 */
package app.tracking2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TrackingEvent extends
        MessageNano {

    /**
     * Shared zero-length array, null until ClientLog's constructor creates it under
     * InternalNano.LAZY_INIT_LOCK; volatile so that creation is seen by every thread.
     */
    public static volatile TrackingEvent[] cachedArray;

    public String event;
    public TrackingParam[] trackingParams;

    public TrackingEvent() {
        event = "";
        // Starts with TrackingParam's shared empty array, replaced, not written into, by
        // mergeFrom.
        trackingParams = TrackingParam.getCachedArray();
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.event.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.event);
        }
        if (this.trackingParams != null && this.trackingParams.length > 0) {
            for (int i = 0; i < this.trackingParams.length; i++) {
                TrackingParam element = this.trackingParams[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // 10 is field 1 and 18 field 2, both length-delimited (fieldNumber << 3 | 2); 0 ends
            // the input.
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
                    this.event = input.readString();
                    break;
                }
                case 18: {
                    // Counts consecutive tag-18 entries from the current one; with 1 parameter
                    // held and 2 new, newArray has 3 slots, slot 0 copied, 1 and 2 read.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = this.trackingParams == null ? 0 : this.trackingParams.length;
                    TrackingParam[] newArray =
                            new TrackingParam[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.trackingParams, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TrackingParam();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Read without a following readTag, leaving the next tag to the outer loop.
                    newArray[i] = new TrackingParam();
                    input.readMessage(newArray[i]);
                    this.trackingParams = newArray;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Same tests as computeSerializedSize, so the written bytes match the computed size.
        if (!this.event.equals("")) {
            output.writeString(1, this.event);
        }
        if (this.trackingParams != null && this.trackingParams.length > 0) {
            for (int i = 0; i < this.trackingParams.length; i++) {
                TrackingParam element = this.trackingParams[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }
}
