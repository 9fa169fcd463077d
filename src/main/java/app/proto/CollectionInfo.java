/*
 * Carries one record of six scalar fields (two 64-bit ids, two strings, two 32-bit counts) in
 * protobuf nano form. writeTo emits fields 1 to 6 in order and skips any that hold 0 or the empty
 * string. computeSerializedSize applies the same skips, so the length it reports matches the bytes
 * written. mergeFrom overwrites each field as its tag arrives: a repeated tag keeps the last
 * value, and fields absent from the input keep their current values.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CollectionInfo extends MessageNano {
    /**
     * Shared zero-length array, created lazily by getEmptyArray; volatile so the assignment made
     * under the lock is seen by threads that read it without locking.
     */
    public static volatile CollectionInfo[] emptyArray;
    public long collectionId = 0;
    public String collectionName = "";
    public String collectionIcon = "";
    public int followedCount = 0;
    public int relatedGames = 0;
    public long creatorId = 0;

    public CollectionInfo() {
        this.cachedSize = -1;
    }

    /**
     * Double-checked locking: the outer check avoids taking InternalNano.LAZY_INIT_LOCK once the
     * array exists, and the inner check stops two threads from each creating one.
     */
    public static CollectionInfo[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new CollectionInfo[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long collectionId = this.collectionId;
        // A zero id is not encoded, so a decoder sees the default 0 either way.
        if (collectionId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, collectionId);
        }
        if (!this.collectionName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.collectionName);
        }
        if (!this.collectionIcon.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.collectionIcon);
        }
        int followedCount = this.followedCount;
        if (followedCount != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, followedCount);
        }
        int relatedGames = this.relatedGames;
        if (relatedGames != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, relatedGames);
        }
        long creatorId = this.creatorId;
        // The last field's size is added inline; the total must equal what writeTo produces for
        // the same field values.
        return creatorId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(6, creatorId) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags are the field number shifted left by 3 plus the wire type: 8, 32, 40 and 48 are
            // varint fields 1, 4, 5 and 6, while 18 and 26 are length-delimited fields 2 and 3.
            if (readTag == 8) {
                this.collectionId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 18) {
                this.collectionName = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.collectionIcon = codedInputByteBufferNano.readString();
            } else if (readTag == 32) {
                this.followedCount = codedInputByteBufferNano.readInt32();
            } else if (readTag == 40) {
                this.relatedGames = codedInputByteBufferNano.readInt32();
            } else if (readTag == 48) {
                this.creatorId = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long collectionId = this.collectionId;
        if (collectionId != 0) {
            codedOutputByteBufferNano.writeInt64(1, collectionId);
        }
        if (!this.collectionName.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.collectionName);
        }
        if (!this.collectionIcon.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.collectionIcon);
        }
        int followedCount = this.followedCount;
        if (followedCount != 0) {
            codedOutputByteBufferNano.writeInt32(4, followedCount);
        }
        int relatedGames = this.relatedGames;
        if (relatedGames != 0) {
            codedOutputByteBufferNano.writeInt32(5, relatedGames);
        }
        long creatorId = this.creatorId;
        if (creatorId != 0) {
            codedOutputByteBufferNano.writeInt64(6, creatorId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
