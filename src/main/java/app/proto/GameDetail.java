/*
 * Describes one game's detail page as a protobuf nano message: a nested GameInfo2, an image list
 * and its orientation, play, favourite and comment counts, a description, colours, video links and
 * a list of RankFilter entries. computeSerializedSize and writeTo walk the fields in the same
 * order and apply the same skip rules, so the computed size matches the bytes written. Those rules
 * leave out zero numbers, false, empty strings, null messages and null array elements. mergeFrom
 * reads tagged fields until the end of input and appends repeated entries to the existing arrays
 * rather than replacing them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameDetail extends MessageNano {
    /**
     * Field 3, repeated strings; it starts as the library's shared empty array.
     */
    public String[] images;
    /**
     * Field 14, repeated nested messages; it starts as RankFilter's shared zero-length array.
     */
    public RankFilter[] rankInfos;
    public String bgColor;
    public String btnColor;
    public int commentNums;
    public String description;
    public int favNums;
    public GameInfo2 gameInfo;
    /**
     * Field 2; mergeFrom accepts only 0, 1 or 2 here.
     */
    public int imageOrientType;
    public boolean isFav;
    public int playNums;
    public String video;
    public String videoCover;

    public GameDetail() {
        this.gameInfo = null;
        this.imageOrientType = 0;
        this.images = WireFormatNano.EMPTY_STRING_ARRAY;
        this.playNums = 0;
        this.favNums = 0;
        this.commentNums = 0;
        this.description = "";
        this.isFav = false;
        this.bgColor = "";
        this.btnColor = "";
        this.video = "";
        this.videoCover = "";
        // Double-checked lazy init. The unlocked test skips the lock once the shared array exists,
        // and the second test under LAZY_INIT_LOCK stops two threads that both saw null from each
        // creating one.
        if (RankFilter.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (RankFilter.emptyArray == null) {
                    RankFilter.emptyArray = new RankFilter[0];
                }
            }
        }
        this.rankInfos = RankFilter.emptyArray;
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.gameInfo);
        }
        if (this.imageOrientType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.imageOrientType);
        }
        // Each non-null string costs its length-prefixed bytes plus one tag byte, since tag 26
        // fits in a single varint byte. For example, images {"ab", null, "c"} gives dataSize 3 + 2
        // = 5 and dataCount 2, adding 7.
        if (this.images != null && this.images.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (String element : this.images) {
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size = (size + dataSize) + (dataCount * 1);
        }
        if (this.playNums != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.playNums);
        }
        if (this.favNums != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.favNums);
        }
        if (this.commentNums != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.commentNums);
        }
        if (!this.description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.description);
        }
        if (this.isFav) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.isFav);
        }
        if (!this.bgColor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.bgColor);
        }
        if (!this.btnColor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.btnColor);
        }
        if (!this.video.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.video);
        }
        if (!this.videoCover.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.videoCover);
        }
        // Returns early when there are no rank entries; the loop below skips null elements just as
        // writeTo does.
        if (this.rankInfos == null || this.rankInfos.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.rankInfos.length; i++) {
            RankFilter element2 = this.rankInfos[i];
            if (element2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, element2);
            }
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2). An existing gameInfo
            // is merged into rather than replaced, so fields absent from this occurrence keep
            // their values.
            if (tag == 10) {
                if (this.gameInfo == null) {
                    this.gameInfo = new GameInfo2();
                }
                input.readMessage(this.gameInfo);
            } else if (tag == 16) {
                int value = input.readInt32();
                // Out-of-range orientation codes are ignored, leaving the previous value.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                        this.imageOrientType = value;
                        break;
                    default:
                        break;
                }
            } else if (tag == 26) {
                // getRepeatedFieldArrayLength counts the run of consecutive tag-26 entries
                // starting with the current one and then rewinds, so the array grows once per run.
                // For example, 2 existing images and 3 incoming entries give a 5-slot array: the
                // old two are copied to slots 0–1, and slots 2 and 3 are each read with a readTag
                // after them to step past the next tag 26. Slot 4 is read last with no readTag, so
                // the loop's own readTag sees the following field.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = this.images == null ? 0 : this.images.length;
                String[] newArray = new String[(length + i)];
                if (i != 0) {
                    System.arraycopy(this.images, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = input.readString();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readString();
                this.images = newArray;
            } else if (tag == 32) {
                this.playNums = input.readInt32();
            } else if (tag == 40) {
                this.favNums = input.readInt32();
            } else if (tag == 48) {
                this.commentNums = input.readInt32();
            } else if (tag == 58) {
                this.description = input.readString();
            } else if (tag == 72) {
                // Tag 72 is field 9. There is no case for field 8, so a field 8 in the input goes
                // to parseUnknownField and is skipped.
                this.isFav = input.readBool();
            } else if (tag == 82) {
                this.bgColor = input.readString();
            } else if (tag == 90) {
                this.btnColor = input.readString();
            } else if (tag == 98) {
                this.video = input.readString();
            } else if (tag == 106) {
                this.videoCover = input.readString();
            } else if (tag == 114) {
                // Grows the array by runs in the same way as images, but each slot gets a fresh
                // RankFilter that readMessage fills; entries from earlier runs stay at the front.
                int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                int i2 = this.rankInfos == null ? 0 : this.rankInfos.length;
                RankFilter[] newArray2 = new RankFilter[(length2 + i2)];
                if (i2 != 0) {
                    System.arraycopy(this.rankInfos, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = new RankFilter();
                    input.readMessage(newArray2[i2]);
                    input.readTag();
                    i2++;
                }
                newArray2[i2] = new RankFilter();
                input.readMessage(newArray2[i2]);
                this.rankInfos = newArray2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameInfo != null) {
            output.writeMessage(1, this.gameInfo);
        }
        if (this.imageOrientType != 0) {
            output.writeInt32(2, this.imageOrientType);
        }
        // Each non-null image is written as its own tag-3 entry, not packed, which matches the one
        // tag byte per element counted in computeSerializedSize.
        if (this.images != null && this.images.length > 0) {
            for (int i = 0; i < this.images.length; i++) {
                String element = this.images[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        if (this.playNums != 0) {
            output.writeInt32(4, this.playNums);
        }
        if (this.favNums != 0) {
            output.writeInt32(5, this.favNums);
        }
        if (this.commentNums != 0) {
            output.writeInt32(6, this.commentNums);
        }
        if (!this.description.equals("")) {
            output.writeString(7, this.description);
        }
        if (this.isFav) {
            output.writeBool(9, this.isFav);
        }
        if (!this.bgColor.equals("")) {
            output.writeString(10, this.bgColor);
        }
        if (!this.btnColor.equals("")) {
            output.writeString(11, this.btnColor);
        }
        if (!this.video.equals("")) {
            output.writeString(12, this.video);
        }
        if (!this.videoCover.equals("")) {
            output.writeString(13, this.videoCover);
        }
        if (this.rankInfos != null && this.rankInfos.length > 0) {
            for (int i2 = 0; i2 < this.rankInfos.length; i2++) {
                RankFilter element2 = this.rankInfos[i2];
                if (element2 != null) {
                    output.writeMessage(14, element2);
                }
            }
        }
        super.writeTo(output);
    }
}
