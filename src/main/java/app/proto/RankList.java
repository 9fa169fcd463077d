/*
 * Holds a 32-bit total (field 1) and a repeated list of GameRankInfo messages (field 3), and
 * converts them to and from the protobuf wire format. Field 2 is not read here, so its tags fall
 * through to parseUnknownField and are skipped. New instances share one lazily created empty
 * rankings array. mergeFrom appends parsed rankings after those already held. Size and write both
 * skip null entries and a zero total, so they agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RankList extends MessageNano {
    public int total;
    public GameRankInfo[] rankings;

    public RankList() {
        total = 0;
        // Double-checked under the library lock, so a thread that waited on the lock does not
        // overwrite an array another thread has already set.
        if (GameRankInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (GameRankInfo.emptyArray == null) {
                    GameRankInfo.emptyArray = new GameRankInfo[0];
                }
            }
        }
        rankings = GameRankInfo.emptyArray;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, total);
        }
        if (rankings != null && rankings.length > 0) {
            for (int i = 0; i < rankings.length; i++) {
                GameRankInfo element = rankings[i];
                if (element != null) {
                    // Each entry costs its field-3 tag, a length prefix and its own serialized
                    // size.
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            if (tag == 8) {
                total = input.readInt32();
            } else if (tag == 26) {
                // Tag 26 is field 3 with wire type 2. This counts how many field-3 tags follow in
                // a row, so the array is grown once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int existingLength = rankings == null ? 0 : rankings.length;
                GameRankInfo[] newArray = new GameRankInfo[arrayLength + existingLength];
                if (existingLength != 0) {
                    System.arraycopy(rankings, 0, newArray, 0, existingLength);
                }
                // Every element except the last consumes the following tag, which is known to be
                // 26. The final element leaves the next tag for the outer loop. Example: 1
                // existing ranking and a run of 3 give length 4, with slots 1 and 2 read here and
                // slot 3 below.
                while (existingLength < newArray.length - 1) {
                    newArray[existingLength] = new GameRankInfo();
                    input.readMessage(newArray[existingLength]);
                    input.readTag();
                    existingLength++;
                }
                newArray[existingLength] = new GameRankInfo();
                input.readMessage(newArray[existingLength]);
                rankings = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (total != 0) {
            output.writeInt32(1, total);
        }
        if (rankings != null && rankings.length > 0) {
            for (int i = 0; i < rankings.length; i++) {
                GameRankInfo element = rankings[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }
}
