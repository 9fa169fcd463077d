/*
 * Describes one item with an index, two URL strings, an update time, an in-use flag, a game id and
 * a name, mapped to protobuf fields 1 to 7. Numbers and the flag are sent only when non-zero or
 * true, and strings only when non-empty. computeSerializedSize mirrors writeTo's tests field by
 * field, so the measured length equals the bytes written. Parsing overwrites each field as its tag
 * appears and skips unknown ones.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GbaFileItem extends MessageNano {
    public static volatile GbaFileItem[] emptyArray;
    public String fileUrl;
    public long gameId;
    public int index;
    public boolean isUse;
    public String name;
    public String thumbUrl;
    public int updateTime;

    /**
     * Strings start as "" rather than null. The string fields must stay non-null, since sizing and
     * writing call equals on them.
     */
    public GbaFileItem() {
        this.index = 0;
        this.thumbUrl = "";
        this.fileUrl = "";
        this.updateTime = 0;
        this.isUse = false;
        this.gameId = 0;
        this.name = "";
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.index != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.index);
        }
        // computeStringSize counts the tag, the length prefix and the UTF-8 bytes, so "abc" in
        // field 2 measures 1 + 1 + 3 = 5.
        if (!this.thumbUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.thumbUrl);
        }
        if (!this.fileUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.fileUrl);
        }
        if (this.updateTime != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.updateTime);
        }
        // A true flag adds two bytes; false adds none.
        if (this.isUse) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(5, this.isUse);
        }
        if (this.gameId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(6, this.gameId);
        }
        // The test is inverted compared with the fields above but has the same effect: an empty
        // name adds nothing.
        if (this.name.equals("")) {
            return computeSerializedSize;
        }
        return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(7, this.name);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    this.index = input.readInt32();
                    continue;
                // Tags 18, 26 and 58 are the length-delimited fields 2, 3 and 7. The others are
                // varints: 8, 32, 40 and 48 for fields 1, 4, 5 and 6.
                case 18:
                    this.thumbUrl = input.readString();
                    continue;
                case 26:
                    this.fileUrl = input.readString();
                    continue;
                case 32:
                    this.updateTime = input.readInt32();
                    continue;
                case 40:
                    this.isUse = input.readBool();
                    continue;
                case 48:
                    this.gameId = input.readInt64();
                    continue;
                case 58:
                    this.name = input.readString();
                    continue;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    break;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.index != 0) {
            output.writeInt32(1, this.index);
        }
        if (!this.thumbUrl.equals("")) {
            output.writeString(2, this.thumbUrl);
        }
        if (!this.fileUrl.equals("")) {
            output.writeString(3, this.fileUrl);
        }
        if (this.updateTime != 0) {
            output.writeInt32(4, this.updateTime);
        }
        if (this.isUse) {
            output.writeBool(5, this.isUse);
        }
        if (this.gameId != 0) {
            output.writeInt64(6, this.gameId);
        }
        if (!this.name.equals("")) {
            output.writeString(7, this.name);
        }
        // The base class's part is written last, mirroring computeSerializedSize, which starts
        // from the base class's size.
        super.writeTo(output);
    }
}
