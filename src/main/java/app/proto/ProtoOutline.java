/*
 * A static helper for filling the slots of a repeated message field. Its private constructor keeps
 * it from being instantiated.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Shared step of the repeated-message loops: reads one element, swallows the repeated tag that
 * follows it, and returns the next slot index.
 */
final class ProtoOutline {
    private ProtoOutline() {
    }

    /**
     * The tag read after the message is dropped unchecked, and only the new index comes back. For
     * example, index 2 with step 1 returns 3.
     */
    static int readMessageAndAdvance(CodedInputByteBufferNano input, MessageNano message, int index, int step)
            throws IOException {
        input.readMessage(message);
        input.readTag();
        return index + step;
    }
}
