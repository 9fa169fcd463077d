/*
 * Message holding a total count, the current user's UserRank and a list of UserRank entries. The
 * constructor points rankings at a shared zero-length array, so a fresh instance never has a null
 * list. writeTo and computeSerializedSize walk the fields identically, writing each list element
 * as its own field-3 entry; mergeFrom appends repeated entries to any already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RankingList extends
        MessageNano {
    /**
     * <pre>
     * 总数
     * </pre>
     *
     * <code>optional int32 total = 1;</code>
     */
    public int total = 0;
    /**
     * <pre>
     * 当前用户排名
     * </pre>
     *
     * <code>optional UserRank current = 2;</code>
     */
    public UserRank current = null;
    /**
     * <pre>
     * 排名列表
     * </pre>
     *
     * <code>repeated UserRank rankings = 3;</code>
     */
    public UserRank[] rankings;

    public RankingList() {
        // Lazily create the shared empty array.
        if (UserRank.emptyArray == null) {
            // Double-checked locking on the library's shared lock: the outer test avoids locking
            // once the array exists, the inner one stops two threads that both saw null from each
            // creating it.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UserRank.emptyArray == null) {
                    UserRank.emptyArray = new UserRank[0];
                }
            }
        }
        // All fresh instances share this one zero-length array, so an empty list costs no
        // allocation per message.
        rankings = UserRank.emptyArray;
        cachedSize = -1;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        if (total != 0) {
            output.writeInt32(1, total);
        }
        if (current != null) {
            output.writeMessage(2, current);
        }
        if (rankings != null && rankings.length > 0) {
            for (
                    int i = 0; i < rankings.length; i++) {
                UserRank element = rankings[i];
                // Null slots are skipped, so they are dropped on the wire rather than causing a
                // failure.
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (total != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, total);
        }
        if (current != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(2, current);
        }
        if (rankings != null && rankings.length > 0) {
            for (
                    int i = 0; i < rankings.length; i++) {
                UserRank element = rankings[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8: {
                    total = input.readInt32();
                    break;
                }
                case 18: {
                    // 18 is field 2, length-delimited; a repeat merges into the existing current
                    // rather than replacing it.
                    if (current == null) {
                        current = new UserRank();
                    }
                    input.readMessage(current);
                    break;
                }
                case 26: {
                    // getRepeatedFieldArrayLength counts this entry plus the directly following
                    // ones with the same tag 26, then rewinds, so nothing past the current tag is
                    // consumed yet.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int i = rankings == null ? 0
                            : rankings.length;
                    // New entries go after existing ones. Example: 2 rankings already held and 3
                    // consecutive entries give a 5-slot array, slots 0–1 copied, slots 2–4 read.
                    UserRank[] newArray = new UserRank[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(rankings, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserRank();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next entry, already known to be 26; the last
                        // entry has no such call, since the outer loop reads the following tag.
                        input.readTag();
                    }
                    newArray[i] = new UserRank();
                    input.readMessage(newArray[i]);
                    rankings = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
