/*
 * Protobuf nano response whose only field is a repeated list of EmoticonInfo messages (field 1).
 * The constructor points infos at a zero-length array shared through EmoticonInfo.emptyArray,
 * which is built once under the library's lazy-init lock. writeTo and computeSerializedSize make
 * the same pass over non-null elements. mergeFrom appends each run of field-1 entries, growing the
 * array once per run.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InfoListResponse extends MessageNano {
    public EmoticonInfo[] infos;

    public InfoListResponse() {
        // Tested outside and again inside the lock, so only one thread creates the shared array
        // and the rest find it already set.
        if (EmoticonInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (EmoticonInfo.emptyArray == null) {
                    EmoticonInfo.emptyArray = new EmoticonInfo[0];
                }
            }
        }
        // Sharing one zero-length array works because it has no slots; mergeFrom builds a new
        // array instead of changing it.
        this.infos = EmoticonInfo.emptyArray;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        EmoticonInfo[] emoticonInfoArr = this.infos;
        if (emoticonInfoArr != null && emoticonInfoArr.length > 0) {
            int i = 0;
            while (true) {
                EmoticonInfo[] emoticonInfoArr2 = this.infos;
                if (i >= emoticonInfoArr2.length) {
                    break;
                }
                EmoticonInfo element = emoticonInfoArr2[i];
                // Null elements are skipped when writing and when sizing, so both passes agree.
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        EmoticonInfo[] emoticonInfoArr = this.infos;
        if (emoticonInfoArr != null && emoticonInfoArr.length > 0) {
            int i = 0;
            while (true) {
                EmoticonInfo[] emoticonInfoArr2 = this.infos;
                if (i >= emoticonInfoArr2.length) {
                    break;
                }
                EmoticonInfo element = emoticonInfoArr2[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Tag 10 is field 1 length-delimited; the helper counts how many such entries
                // follow, e.g. 3 stored plus 2 incoming makes a length-5 array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.infos == null ? 0 : this.infos.length;
                EmoticonInfo[] newArray = new EmoticonInfo[arrayLength + i];
                if (i != 0) {
                    System.arraycopy(this.infos, 0, newArray, 0, i);
                }
                // Each element except the last is followed by a readTag that consumes the next
                // repeated field-1 tag.
                while (i < newArray.length - 1) {
                    newArray[i] = new EmoticonInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The last element is read without taking the next tag, so the outer loop reads
                // and dispatches it.
                newArray[i] = new EmoticonInfo();
                input.readMessage(newArray[i]);
                this.infos = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
