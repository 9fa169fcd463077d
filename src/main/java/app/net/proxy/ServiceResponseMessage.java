/*
 * Protobuf-nano envelope that BaseRequest.parseResponse decodes from response data. ret is the
 * status that parseResponse treats as failure when nonzero, rsp the serialized payload, and desc
 * the error text; obj, func and opt are further string fields. Default values (0, empty bytes, ""
 * strings, null map) are skipped by both the size and write paths. mergeFrom leaves fields absent
 * from the input at those defaults.
 */
package app.net.proxy;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

public final class ServiceResponseMessage extends MessageNano {
    public int ret;
    public byte[] rsp;
    public Map<String, String> opt;
    public String desc;
    public String obj;
    public String func;

    public ServiceResponseMessage() {
        // A message without field 1 decodes to ret 0, so parseResponse treats a missing status as
        // success.
        this.ret = 0;
        this.rsp = WireFormatNano.EMPTY_BYTES;
        this.opt = null;
        this.desc = "";
        this.obj = "";
        this.func = "";
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.ret);
        }
        if (!Arrays.equals(this.rsp, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.rsp);
        }
        if (this.opt != null) {
            size += InternalNano.computeMapFieldSize(this.opt, 3, 9, 9);
        }
        if (!this.desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.desc);
        }
        if (!this.obj.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.obj);
        }
        // func, field 6, is counted last, matching the order writeTo uses.
        return !this.func.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(6, this.func) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // The branch is inverted: tag 8, (1<<3)|0 varint, reads ret in the else arm. The other
            // known tags are length-delimited: 18 rsp, 26 opt, 34 desc, 42 obj, 50 func.
            if (tag != 8) {
                if (tag == 18) {
                    this.rsp = input.readBytes();
                } else if (tag == 26) {
                    // Entries merge into the existing map; 10 and 18 are the key and value tags
                    // inside each entry, and a repeated key keeps the later value.
                    this.opt = InternalNano.mergeMapEntry(input, this.opt, mapFactory, 9, 9, null, 10, 18);
                } else if (tag == 34) {
                    this.desc = input.readString();
                } else if (tag == 42) {
                    this.obj = input.readString();
                } else if (tag == 50) {
                    this.func = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.ret = input.readInt32();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field number, the same order computeSerializedSize
        // counts them.
        if (this.ret != 0) {
            output.writeInt32(1, this.ret);
        }
        if (!Arrays.equals(this.rsp, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.rsp);
        }
        if (this.opt != null) {
            InternalNano.serializeMapField(output, this.opt, 3, 9, 9);
        }
        if (!this.desc.equals("")) {
            output.writeString(4, this.desc);
        }
        if (!this.obj.equals("")) {
            output.writeString(5, this.obj);
        }
        if (!this.func.equals("")) {
            output.writeString(6, this.func);
        }
        super.writeTo(output);
    }
}
