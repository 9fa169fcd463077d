/*
 * Pairs one catId with a list of GameBrief messages and converts them to and from the protobuf
 * nano wire format. computeSerializedSize and writeTo apply the same tests: catId only when
 * non-zero, and each non-null list entry as its own field-2 record. That keeps the size equal to
 * the bytes written. mergeFrom reads tags until the input ends and appends incoming GameBrief
 * entries to any already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CatGameInfo extends MessageNano {
    public long catId;
    public GameBrief[] gameInfos;
    
    public CatGameInfo() {
        this.catId = 0L;
        // The zero-length GameBrief array is created once under the shared lazy-init lock and
        // reused by every instance as the empty default.
        if (GameBrief.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (GameBrief.emptyArray == null) {
                    GameBrief.emptyArray = new GameBrief[0];
                }
            }
        }
        this.gameInfos = GameBrief.emptyArray;
        this.cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.catId != 0L) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.catId);
        }
        if (this.gameInfos != null && this.gameInfos.length > 0) {
            for (int i = 0; i < this.gameInfos.length; ++i) {
                final GameBrief gameInfo = this.gameInfos[i];
                if (gameInfo != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, gameInfo);
                }
            }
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
                this.catId = input.readInt64();
            }
            else {
                if (tag == 18) {
                    // Tag 18 is field 2 as a length-delimited message. The count of consecutive
                    // field-2 records sizes the new array in one step. With an empty gameInfos and
                    // one record, arrayLength is 1, the loop body is skipped and only the final
                    // read runs.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i;
                    if (this.gameInfos == null) {
                        i = 0;
                    }
                    else {
                        i = this.gameInfos.length;
                    }
                    final GameBrief[] newGameInfos = new GameBrief[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gameInfos, 0, newGameInfos, 0, i);
                    }
                    for (; i < newGameInfos.length - 1; ++i) {
                        newGameInfos[i] = new GameBrief();
                        input.readMessage(newGameInfos[i]);
                        // Consumes the repeated field-2 tag before the next element; the tag after
                        // the last element is left for the outer loop.
                        input.readTag();
                    }
                    newGameInfos[i] = new GameBrief();
                    input.readMessage(newGameInfos[i]);
                    this.gameInfos = newGameInfos;
                    continue;
                }
                // Unknown fields are skipped; a false result, such as for an end-group tag, ends
                // the merge.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                continue;
            }
        }
        return this;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (this.catId != 0L) {
            output.writeInt64(1, this.catId);
        }
        if (this.gameInfos != null && this.gameInfos.length > 0) {
            for (int i = 0; i < this.gameInfos.length; ++i) {
                final GameBrief gameInfo = this.gameInfos[i];
                if (gameInfo != null) {
                    output.writeMessage(2, gameInfo);
                }
            }
        }
        super.writeTo(output);
    }
}
