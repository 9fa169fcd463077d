package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf nano query for a ranking page, with rank and date kind, paging, client version and
 * simulator kind.
 */
public final class RankQuery extends MessageNano {
    public int rankType = 0;
    public int dateType = 0;
    public int page = 0;
    /**
     * This field shadows the local size counter name only in name; the methods use this.size for
     * the field.
     */
    public int size = 0;
    public String version = "";
    public int simulatorType = 0;

    // Default constructor, setting the cached size to -1
    public RankQuery() {
        this.cachedSize = -1;
    }

    /**
     * Computes the serialized size of the message.
     * This method is called by Protocol Buffers to calculate the size of the
     * serialized message before writing it to an output stream. It sums up the
     * sizes of each field that has a non-default value.
     *
     * @return The serialised size of the message.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rankType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
        }
        if (this.dateType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.dateType);
        }
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
        }
        // this.size is the page-size field, not the running byte count held in the local size.
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.size);
        }
        if (!this.version.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.version);
        }
        if (this.simulatorType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.simulatorType);
        }
        return size;
    }

    /**
     * Merges the parsed message from a CodedInputByteBufferNano into the current message instance.
     * This method is called when a message is being deserialized.
     *
     * @param input The CodedInputByteBufferNano to read data from.
     * @return The current message instance with fields populated from the input stream.
     * @throws IOException If an I/O error occurs while reading from the input stream.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // rankType accepts 0 to 8 and 100. Any other value is consumed but ignored, so the
                // previous rankType stays.
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 100:
                        this.rankType = value;
                        break;
                        // If the value is not recognised, ignore this field.
                }
            } else if (tag == 16) {
                // dateType accepts only 0 to 5; other values are dropped the same way.
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        this.dateType = value;
                        break;
                        // If the value is not recognised, ignore this field.
                }
            } else if (tag == 24) {
                // page and size are stored as read, with no range check, so negative values pass
                // through.
                this.page = input.readInt32();
            } else if (tag == 32) {
                this.size = input.readInt32();
            } else if (tag == 42) {
                this.version = input.readString();
            } else if (tag == 48) {
                // simulatorType accepts 0 to 5 and 100; unknown codes leave the field as it was.
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 100:
                        this.simulatorType = value;
                        break;
                        // If the value is not recognised, ignore this field.
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Writes the message to a CodedOutputByteBufferNano.
     * This method is called when a message is being serialized.
     *
     * @param output The CodedOutputByteBufferNano to write data to.
     * @throws IOException If an I/O error occurs while writing to the output stream.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, and zero or empty values are
        // omitted, matching computeSerializedSize.
        if (this.rankType != 0) {
            output.writeInt32(1, this.rankType);
        }
        if (this.dateType != 0) {
            output.writeInt32(2, this.dateType);
        }
        if (this.page != 0) {
            output.writeInt32(3, this.page);
        }
        if (this.size != 0) {
            output.writeInt32(4, this.size);
        }
        if (!this.version.equals("")) {
            output.writeString(5, this.version);
        }
        if (this.simulatorType != 0) {
            output.writeInt32(6, this.simulatorType);
        }
        super.writeTo(output);
    }
}
