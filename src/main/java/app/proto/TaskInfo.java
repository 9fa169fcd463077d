/*
 * Describes one task entry as a protobuf nano message: total, icon and title strings in fields 1–3
 * and a boolean status in field 4. computeSerializedSize and writeTo skip empty strings and a
 * false status in the same order, so the counted size matches what is written. mergeFrom
 * overwrites each field it reads until the end of input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TaskInfo extends MessageNano {
    /**
     * Shared zero-length array slot, null until assigned. It is volatile so that an assignment
     * made under a lock, as GameDetail does for RankFilter.emptyArray, is seen by threads that
     * test it without the lock.
     */
    public static volatile TaskInfo[] emptyArray;
    public String icon;
    public boolean status;
    public String title;
    public String total;

    public TaskInfo() {
        this.total = "";
        this.icon = "";
        this.title = "";
        this.status = false;
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.total.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.total);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        // A true status adds two bytes: tag 32 and the varint 1.
        if (this.status) {
            return size + CodedOutputByteBufferNano.computeBoolSize(4, this.status);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.total = input.readString();
            } else if (tag == 18) {
                this.icon = input.readString();
            } else if (tag == 26) {
                this.title = input.readString();
            } else if (tag == 32) {
                // Tag 32 is field 4 with varint wire type (4 << 3 | 0).
                this.status = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.total.equals("")) {
            output.writeString(1, this.total);
        }
        if (!this.icon.equals("")) {
            output.writeString(2, this.icon);
        }
        if (!this.title.equals("")) {
            output.writeString(3, this.title);
        }
        if (this.status) {
            output.writeBool(4, this.status);
        }
        super.writeTo(output);
    }
}
