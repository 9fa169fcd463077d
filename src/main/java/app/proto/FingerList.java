/*
 * Wraps a repeated list of GameInfo3 messages under field 1 for the protobuf nano wire format.
 * writeTo and computeSerializedSize both skip null entries, so the size matches the bytes written.
 * mergeFrom appends every run of field-1 records read from the input to the current array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FingerList extends MessageNano {
    public GameInfo3[] fingers;
    
    public FingerList() {
        // Starts from the array GameInfo3.getOrCreateArray returns; a merge copies its elements,
        // if any, ahead of the new ones.
        this.fingers = GameInfo3.getOrCreateArray();
        this.cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.fingers != null && this.fingers.length > 0) {
            for (int i = 0; i < this.fingers.length; ++i) {
                final GameInfo3 finger = this.fingers[i];
                if (finger != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, finger);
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
            // Tag 10 is field 1 as a length-delimited message. Any other tag is skipped, and a
            // false skip result stops the merge.
            if (tag != 10) {
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                break;
            }
            else {
                // Example: an empty list and three field-1 records ahead give arrayLength 3.
                // Indices 0 and 1 are read in the loop, with readTag consuming each following
                // field-1 tag, and index 2 is read after the loop.
                final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i;
                if (this.fingers == null) {
                    i = 0;
                }
                else {
                    i = this.fingers.length;
                }
                final GameInfo3[] newFingers = new GameInfo3[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.fingers, 0, newFingers, 0, i);
                }
                for (; i < newFingers.length - 1; ++i) {
                    newFingers[i] = new GameInfo3();
                    input.readMessage(newFingers[i]);
                    input.readTag();
                }
                newFingers[i] = new GameInfo3();
                input.readMessage(newFingers[i]);
                this.fingers = newFingers;
            }
        }
        return this;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (this.fingers != null && this.fingers.length > 0) {
            for (int i = 0; i < this.fingers.length; ++i) {
                final GameInfo3 finger = this.fingers[i];
                if (finger != null) {
                    output.writeMessage(1, finger);
                }
            }
        }
        super.writeTo(output);
    }
}
