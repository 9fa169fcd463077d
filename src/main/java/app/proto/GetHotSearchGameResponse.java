/*
 * Carries a list of GameInfo2 entries as repeated field 1 of a protobuf-nano message. The
 * constructor starts from an empty array, and mergeFrom appends each run of consecutive entries to
 * whatever array is already present. Sizing and writing walk the array and skip null slots, so
 * both agree on which entries reach the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetHotSearchGameResponse extends MessageNano
{

   
    public GetHotSearchGameResponse() {
        // Starting from an empty array rather than null lets mergeFrom append from the first read
        // onward, though the methods below still tolerate null.
        this.gameInfo = GameInfo2.emptyArray();
        this.cachedSize = -1;
    }
    public GameInfo2[] gameInfo;
    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (gameInfo != null && gameInfo.length > 0) {
            for (int i = 0; i < this.gameInfo.length; ++i) {
                final GameInfo2 gameInfo = this.gameInfo[i];
                if (gameInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, gameInfo);
                }
            }
        }
        return computeSerializedSize;
    }
    
    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                // Counts how many field 1 entries follow back to back, starting with the current
                // one, and returns the input to where it was.
                final int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int n2;
                if (gameInfo == null) {
                    n2 = 0;
                }
                else {
                    n2 = gameInfo.length;
                }
                final GameInfo2[] merged = new GameInfo2[n2 + n];
                if (n2 != 0) {
                    System.arraycopy(gameInfo, 0, merged, 0, n2);
                }
                // Example: with 2 existing entries and a run of 3, merged has 5 slots. This loop
                // reads slots 2 and 3, each followed by readTag to consume the next entry's tag.
                // The last slot is read below without consuming a tag, because the outer loop
                // reads the following tag itself.
                while (n2 < merged.length - 1) {
                    merged[n2] = new GameInfo2();
                    input.readMessage(merged[n2]);
                    input.readTag();
                    ++n2;
                }
                merged[n2] = new GameInfo2();
                input.readMessage(merged[n2]);
                gameInfo = merged;
            }
            else {
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                break;
            }
        }

        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (gameInfo != null && gameInfo.length > 0) {
            for (int i = 0; i < gameInfo.length; ++i) {
                final GameInfo2 gameInfo = this.gameInfo[i];
                if (gameInfo != null) {
                    codedOutputByteBufferNano.writeMessage(1, gameInfo);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
