/*
 * Protobuf nano message wrapping one repeated field of GameFileInfo messages as field 1.
 * computeSerializedSize and writeTo both skip null array entries, which keeps size and output in
 * step. mergeFrom appends each run of incoming entries to the current array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList7 extends MessageNano {

    public GameFileInfo[] items;

    public ItemList7() {
        // Lazily creates a single zero-length GameFileInfo array under the nano lazy-init lock,
        // rechecking inside the lock so only one is made; new instances start out pointing at it.
        if (GameFileInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (GameFileInfo._emptyArray == null) {
                    GameFileInfo._emptyArray = new GameFileInfo[0];
                }
            }
        }
        this.items = GameFileInfo._emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                GameFileInfo gameFileInfo = this.items[i];
                if (gameFileInfo != null) {
                    n += CodedOutputByteBufferNano.computeMessageSize(1, gameFileInfo);
                }
            }
        }
        return n;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int n = in.readTag();
            if (n == 0) {
                break;
            }
            if (n == 10) {
                // Tag 10 is field 1, length-delimited; this counts the back-to-back field-1
                // entries starting at the current one, without moving the read position.
                int n2 = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
                int n3 = this.items == null ? 0 : this.items.length;
                GameFileInfo[] gameFileInfoArray = new GameFileInfo[n3 + n2];
                if (n3 != 0) {
                    System.arraycopy(this.items, 0, gameFileInfoArray, 0, n3);
                }
                // Fills all but the last new slot, consuming the following tag after each; for
                // example, 1 existing and 3 incoming give length 4, with indexes 1 and 2 read here
                // and 3 after the loop.
                while (n3 < gameFileInfoArray.length - 1) {
                    gameFileInfoArray[n3] = new GameFileInfo();
                    in.readMessage(gameFileInfoArray[n3]);
                    in.readTag();
                    ++n3;
                }
                // The last entry is read without consuming a tag, so the outer readTag sees the
                // next field.
                gameFileInfoArray[n3] = new GameFileInfo();
                in.readMessage(gameFileInfoArray[n3]);
                this.items = gameFileInfoArray;
                continue;
            }
            // Unknown fields are skipped; a false return ends parsing.
            if (WireFormatNano.parseUnknownField(in, n)) continue;
            break;
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                GameFileInfo gameFileInfo = this.items[i];
                if (gameFileInfo != null) {
                    output.writeMessage(1, gameFileInfo);
                }
            }
        }
        super.writeTo(output);
    }
}
