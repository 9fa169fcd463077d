/*
 * Describes one item by id, type code and read status, and can embed up to three nested messages,
 * as a protobuf nano message. Nested messages are created on demand while parsing and merged into
 * if already present. Sizing and writing include each nested message only when non-null, using its
 * own serialized size as the length prefix. A shared zero-length array is available through
 * emptyArray.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemInfo extends MessageNano {

    public static volatile ItemInfo[] _emptyArray;

    /**
     * Double-checked lazy init: the volatile field lets the unsynchronized first read see a fully
     * built array, and the lock on InternalNano.LAZY_INIT_LOCK keeps two threads from each
     * creating one. A zero-length array has no elements to change, so one instance serves every
     * caller.
     */
    public static ItemInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ItemInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long id = 0;

    public int type = 0;

    public int readStatus = 0;

    /**
     * Fields 4 to 6 stay null until set or parsed; null means absent, and an absent one is neither
     * sized nor written.
     */
    public OfficialInfo info = null;

    public TopConcernList multiFollowInfo = null;

    public CommentInfo commentNotify = null;

    public ItemInfo() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {

        int size = super.computeSerializedSize();

        if (this.id != 0){
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }

        if (this.type != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }

        if (this.readStatus != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.readStatus);
        }

        if (this.info != null){
            // computeMessageSize counts the tag, a length varint and the nested message's size;
            // writeTo must emit that same nested content or the length prefix will not match the
            // bytes that follow.
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.info);
        }

        if (this.multiFollowInfo != null){
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.multiFollowInfo);
        }

        if (this.commentNotify != null){
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.commentNotify);
        }
        
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0){
            switch (tag){
                case 8: {
                    this.id = input.readInt64();
                    break;
                }
                case 16: {
                    // Accepted values are 0, 2 and 4 through 14: e.g. 1 passes the first two tests
                    // and 1 <= 3 holds, so it is dropped; 4 fails both range tests and is kept; 15
                    // is dropped. A dropped value leaves type unchanged.
                    int value = input.readInt32();
                    // values outside the enum are ignored
                    if (value != 0 &&
                        value != 2 &&
                        (value <= 3 || value >= 15)){
                        break;
                    }
                    this.type = value;
                    break;
                }
                case 24: {
                    int value = input.readInt32();
                    // readStatus keeps only 0, 1 or 2; anything else leaves the prior value.
                    if (value != 0 &&
                        value != 1 &&
                        value != 2){
                        break;
                    }
                    this.readStatus = value;
                    break;
                }
                case 34: {
                    // A repeated field-4 entry merges into the existing OfficialInfo instead of
                    // replacing it, as the protobuf merge rule for embedded messages requires.
                    if (this.info == null){
                        this.info = new OfficialInfo();
                    }

                    input.readMessage(this.info);
                    break;
                }
                case 42: {
                    if (this.multiFollowInfo == null){
                        this.multiFollowInfo = new TopConcernList();
                    }

                    input.readMessage(this.multiFollowInfo);
                    break;
                }
                case 50: {
                    if (this.commentNotify == null){
                        this.commentNotify = new CommentInfo();
                    }

                    input.readMessage(this.commentNotify);
                    break;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)){
                    }else {
                        return  this;
                    }
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0){
            output.writeInt64(1, this.id);
        }

        if (this.type != 0){
            output.writeInt32(2, this.type);
        }

        if (this.readStatus != 0){
            output.writeInt32(3, this.readStatus);
        }

        if (this.info != null){
            output.writeMessage(4, this.info);
        }

        if (this.multiFollowInfo != null){
            output.writeMessage(5, this.multiFollowInfo);
        }

        if (this.commentNotify != null){
            output.writeMessage(6, this.commentNotify);
        }

        super.writeTo(output);
    }
}
