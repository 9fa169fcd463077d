/*
 * Protobuf nano message holding an int32 total (field 1) and a repeated list of GameInfo3 messages
 * (field 2). computeSerializedSize and writeTo walk the fingers array in order and skip null
 * entries, so nulls take no space and disappear on a round trip. mergeFrom appends incoming list
 * entries to the current array instead of replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FingerReport extends MessageNano {

    public int total = 0;
    /**
     * Starts from the array GameInfo3.getOrCreateArray returns; all three methods below also
     * handle a null array.
     */
    public GameInfo3[] fingers = GameInfo3.getOrCreateArray();

    public FingerReport() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.total != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
        }
        GameInfo3[] array = this.fingers;
        if (array != null && array.length > 0) {
            for (int i = 0; i < this.fingers.length; i++) {
                GameInfo3 item = this.fingers[i];
                if (item != null) {
                    // Each entry costs a one-byte tag plus its length prefix and body.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano inputByteBufferNano) throws IOException {
        while (true) {
            int tag = inputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(inputByteBufferNano, tag)) {
                        return this;
                    }
                } else {
                    // Counts how many field-2 tags follow back to back, starting with the one just
                    // read, and leaves the read position where it was.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(inputByteBufferNano, 18);
                    GameInfo3[] array = this.fingers;
                    int length = array == null ? 0 : array.length;
                    // Example: two existing entries and three consecutive incoming ones give an
                    // array of 5; the loop fills indices 2 and 3, and index 4 is read after it.
                    GameInfo3[] array2 = new GameInfo3[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(array, 0, array2, 0, length);
                    }
                    while (length < array2.length - 1) {
                        array2[length] = new GameInfo3();
                        inputByteBufferNano.readMessage(array2[length]);
                        // Consumes the next field-2 tag, which the count guarantees is there; the
                        // last entry skips this so the outer loop reads the following tag itself.
                        inputByteBufferNano.readTag();
                        length++;
                    }
                    array2[length] = new GameInfo3();
                    inputByteBufferNano.readMessage(array2[length]);
                    this.fingers = array2;
                }
            } else {
                // A later occurrence of field 1 overwrites an earlier total.
                this.total = inputByteBufferNano.readInt32();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.total != 0) {
            output.writeInt32(1, this.total);
        }
        GameInfo3[] array = this.fingers;
        if (array != null && array.length > 0) {
            int i = 0;
            while (true) {
                GameInfo3[] array2 = this.fingers;
                if (i >= array2.length) {
                    break;
                }
                GameInfo3 message = array2[i];
                if (message != null) {
                    output.writeMessage(2, message);
                }
                i++;
            }
        }
        super.writeTo(output);
    }
}
