/*
 * Holds a list of GameCateInfo messages as repeated protobuf field 1, encoding each non-null
 * element separately and decoding them back in order. Repeated calls to mergeFrom append rather
 * than replace, because existing entries are copied into the front of each enlarged array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Games found by name, each with its lobby category.
 */
public final class GetGameWithLobbyCategoryResponse extends MessageNano {
    public GameCateInfo[] info;

    public GetGameWithLobbyCategoryResponse() {
        // Defaults to the shared empty array instead of null, so writeTo and the size pass find no
        // entries to emit.
        info = GameCateInfo.emptyArray();
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (info != null && info.length > 0) {
            for (int i = 0; i < info.length; i++) {
                GameCateInfo element = info[i];
                // Null elements are dropped from the output, so the decoded list can be shorter
                // than the one written.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (info != null && info.length > 0) {
            for (int i = 0; i < info.length; i++) {
                GameCateInfo element = info[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public GetGameWithLobbyCategoryResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    // getRepeatedFieldArrayLength reports how many consecutive tag-10 entries
                    // start here, this one included. It returns the input to this point before the
                    // elements are read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = info == null ? 0 : info.length;
                    GameCateInfo[] newArray = new GameCateInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(info, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GameCateInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry is read without a following readTag, so the outer loop's next
                    // readTag picks up the tag after the run. With 4 existing entries and a run of
                    // 2, slot 4 is read in the loop and slot 5 here.
                    newArray[i] = new GameCateInfo();
                    input.readMessage(newArray[i]);
                    info = newArray;
                    break;
                }
            }
        }
    }
}
