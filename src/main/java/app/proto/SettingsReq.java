/*
 * Request with a single int64 in field 1, omitted when zero. Reading keeps the last value seen for
 * tag 8 and skips every other field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SettingsReq extends MessageNano {

    public long generalSettingVer = 0;

    public SettingsReq() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long generalSettingVer = this.generalSettingVer;
        // A value of 1 gives 2 bytes. A value of 0 gives none, so the receiver gets the same bytes
        // as for a request with no version set.
        return generalSettingVer != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, generalSettingVer) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // The test is inverted: any tag other than 8 is skipped, and an end-group tag stops
            // parsing early.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.generalSettingVer = codedInputByteBufferNano.readInt64();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long generalSettingVer = this.generalSettingVer;
        if (generalSettingVer != 0) {
            codedOutputByteBufferNano.writeInt64(1, generalSettingVer);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
