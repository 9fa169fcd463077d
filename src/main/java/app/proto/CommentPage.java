/*
 * Holds a total count and a repeated list of CommentThread messages, encoded as field 1 (int32)
 * and field 3 (embedded messages). The constructor starts the list as a zero-length array kept in
 * a static on CommentThread, so new instances allocate no array of their own. mergeFrom appends
 * each run of field-3 records to what the array already holds rather than replacing it, and
 * writeTo emits them in array order. Null slots are skipped by both the size calculation and
 * writing, which keeps the two consistent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommentPage extends MessageNano {
    public CommentThread[] comments;
    public int total;

    public CommentPage() {
        this.total = 0;
        // Double-checked lazy creation under the library's shared lock; a constructor that waited
        // on the lock reuses the array another thread has just created.
        if (CommentThread.emptyInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (CommentThread.emptyInstances == null) {
                    CommentThread.emptyInstances = new CommentThread[0];
                }
            }
        }
        this.comments = CommentThread.emptyInstances;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.total != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
        }
        if (this.comments != null && this.comments.length > 0) {
            int i = 0;
            while (i < this.comments.length) {
                CommentThread element = this.comments[i];
                if (element != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano cis) throws IOException {
        while (true) {
            int tag = cis.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.total = cis.readInt32();
            } else if (tag == 26) {
                int i;
                // Counts the consecutive field-3 records that follow, starting with the current
                // one, without consuming them. With 2 threads already held and 3 records on the
                // wire, the new array has 5 slots and the new ones go into slots 2, 3 and 4.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(cis, 26);
                if (this.comments == null) {
                    i = 0;
                } else {
                    i = this.comments.length;
                }
                CommentThread[] newArray = new CommentThread[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.comments, 0, newArray, 0, i);
                }
                // Each record but the last is followed by readTag to step over the next copy of
                // tag 26; the last one is read without it, so the outer loop reads the following
                // tag itself.
                while (i < newArray.length - 1) {
                    newArray[i] = new CommentThread();
                    cis.readMessage(newArray[i]);
                    cis.readTag();
                    i++;
                }
                newArray[i] = new CommentThread();
                cis.readMessage(newArray[i]);
                this.comments = newArray;
            } else if (!WireFormatNano.parseUnknownField(cis, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.total != 0) {
            output.writeInt32(1, this.total);
        }
        if (this.comments != null && this.comments.length > 0) {
            for (int i = 0; i < this.comments.length; i++) {
                CommentThread element = this.comments[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }
}
