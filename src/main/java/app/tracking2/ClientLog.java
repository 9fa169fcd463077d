/*
 * Protobuf-nano message for one client log upload: product name, timestamp, signature, repeated
 * events and repeated shared parameters, as fields 1 to 5. A field at its default (empty string,
 * 0, empty or null array, null element) is skipped by both computeSerializedSize and writeTo, so
 * the two must test the same conditions. mergeFrom reads tags until end of input and appends
 * repeated entries to what is already held. New instances share static empty arrays from
 * TrackingEvent and TrackingParam.
 */
package app.tracking2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 客户端打点结构体 Client log struct
 */
public final class ClientLog extends
        MessageNano {

    /**
     * 产品名 product
     */
    public String application;
    /**
     * 时间戳 timestamp
     */
    public long timestamp;
    /**
     * 签名 signature
     */
    public String sign;
    /**
     * 打点事件列表 tracking events
     */
    public TrackingEvent[] trackingParamList;
    /**
     * 公共参数 Public parameter
     */
    public TrackingParam[] publicTrackingParams;

    /**
     * Defaults match what the serializer omits; cachedSize -1 marks the size as not yet computed.
     */
    public ClientLog() {
        application = "";
        timestamp = 0L;
        sign = "";
        // Inline double-checked init of TrackingEvent's shared empty array under the library lock;
        // the field is volatile, so all instances end up with the same zero-length array, which
        // mergeFrom replaces rather than fills.
        if (TrackingEvent.cachedArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TrackingEvent.cachedArray == null) {
                    TrackingEvent.cachedArray = new TrackingEvent[0];
                }
            }
        }
        trackingParamList = TrackingEvent.cachedArray;
        publicTrackingParams = TrackingParam.getCachedArray();
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.application.equals("")) {
            // computeStringSize counts the tag, the length prefix and the UTF-8 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.application);
        }
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
        }
        if (!this.sign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.sign);
        }
        // Null entries are skipped here and in writeTo alike, so the size stays equal to what is
        // written.
        if (this.trackingParamList != null && this.trackingParamList.length > 0) {
            for (int i = 0; i < this.trackingParamList.length; i++) {
                TrackingEvent element = this.trackingParamList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.publicTrackingParams != null && this.publicTrackingParams.length > 0) {
            for (int i = 0; i < this.publicTrackingParams.length; i++) {
                TrackingParam element = this.publicTrackingParams[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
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
            // A tag is fieldNumber << 3 | wireType: 10 is field 1 length-delimited, 16 field 2
            // varint, and 26, 34, 42 fields 3 to 5 length-delimited; 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.application = input.readString();
                    break;
                }
                case 16: {
                    this.timestamp = input.readInt64();
                    break;
                }
                case 26: {
                    this.sign = input.readString();
                    break;
                }
                case 34: {
                    // Counts consecutive entries with tag 34 starting at the one just read,
                    // without moving the read position.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 34);
                    // Starting at the current length appends: with 2 events held and 3 new in a
                    // row, newArray has 5 slots, slots 0 and 1 are copied and 2 to 4 are read.
                    int i = this.trackingParamList == null ? 0 : this.trackingParamList.length;
                    TrackingEvent[] newArray =
                            new TrackingEvent[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.trackingParamList, 0, newArray, 0, i);
                    }
                    // Each entry but the last consumes the next entry's tag; the last is read
                    // outside the loop so the outer readTag takes the tag that follows the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TrackingEvent();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new TrackingEvent();
                    input.readMessage(newArray[i]);
                    this.trackingParamList = newArray;
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 42);
                    // Same append logic as field 4, for tag 42.
                    int i = this.publicTrackingParams == null ? 0 : this.publicTrackingParams.length;
                    TrackingParam[] newArray =
                            new TrackingParam[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.publicTrackingParams, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TrackingParam();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new TrackingParam();
                    input.readMessage(newArray[i]);
                    this.publicTrackingParams = newArray;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields go out in number order under the same default checks as computeSerializedSize.
        if (!this.application.equals("")) {
            output.writeString(1, this.application);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(2, this.timestamp);
        }
        if (!this.sign.equals("")) {
            output.writeString(3, this.sign);
        }
        if (this.trackingParamList != null && this.trackingParamList.length > 0) {
            for (int i = 0; i < this.trackingParamList.length; i++) {
                TrackingEvent element = this.trackingParamList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.publicTrackingParams != null && this.publicTrackingParams.length > 0) {
            for (int i = 0; i < this.publicTrackingParams.length; i++) {
                TrackingParam element = this.publicTrackingParams[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        super.writeTo(output);
    }
}
