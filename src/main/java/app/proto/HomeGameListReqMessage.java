/*
 * Carries three numeric request fields and encodes them as protobuf varints; any field left at 0
 * is omitted from the output and reads back as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Home classify page request: simulatorType (field 1), tagId (field 2) and page (field 3), all
 * varints.
 */
public final class HomeGameListReqMessage extends MessageNano {
    public int simulatorType;
    public long tagId;
    public int page;

    public HomeGameListReqMessage() {
        this.simulatorType = 0;
        this.tagId = 0L;
        this.page = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Must test the same conditions as writeTo, or an enclosing message's length prefix would
        // disagree with the written bytes. A negative simulatorType or page costs ten bytes, since
        // int32 varints are sign-extended to 64 bits.
        int serializedSize = super.computeSerializedSize();
        if (this.simulatorType != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.simulatorType);
        }
        if (this.tagId != 0L) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.tagId);
        }
        if (this.page != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
        }
        return serializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 8) {
                this.simulatorType = input.readInt32();
            } else if (tag == 16) {
                this.tagId = input.readInt64();
            } else if (tag == 24) {
                this.page = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (this.simulatorType != 0) {
            output.writeInt32(1, this.simulatorType);
        }
        if (this.tagId != 0L) {
            output.writeInt64(2, this.tagId);
        }
        if (this.page != 0) {
            output.writeInt32(3, this.page);
        }
        super.writeTo(output);
    }
}
