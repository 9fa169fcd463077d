/*
 * Protobuf-nano envelope that BaseRequest.encodeBody fills for each call. obj addresses the target
 * as "servant.object", func names the method, req holds the serialized request message, and opt
 * carries the header map. Fields at their defaults ("" strings, empty bytes, null map) are neither
 * counted nor written, so computeSerializedSize and writeTo must change together.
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

public final class ServiceRequestMessage extends MessageNano {
    public String obj;
    public String func;
    public byte[] req;
    public Map<String, String> opt;

    public ServiceRequestMessage() {
        // Fields start at non-null defaults because the size and write paths call equals on obj
        // and func; a null in either throws NullPointerException there.
        this.obj = "";
        this.func = "";
        this.req = WireFormatNano.EMPTY_BYTES;
        this.opt = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.obj.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.obj);
        }
        if (!this.func.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.func);
        }
        if (!Arrays.equals(this.req, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.req);
        }
        return this.opt != null ? size + InternalNano.computeMapFieldSize(this.opt, 4, 9, 9) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            // Each tag is field number times eight plus wire type 2: 10 is obj, 18 func, 26 req,
            // 34 opt; 0 ends the input.
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                this.obj = input.readString();
            } else if (tag == 18) {
                this.func = input.readString();
            } else if (tag == 26) {
                this.req = input.readBytes();
            } else if (tag == 34) {
                // Entries accumulate into the existing opt, and a later entry with the same key
                // replaces an earlier one.
                this.opt = InternalNano.mergeMapEntry(input, this.opt, mapFactory, 9, 9, null, 10, 18);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.obj.equals("")) {
            output.writeString(1, this.obj);
        }
        if (!this.func.equals("")) {
            output.writeString(2, this.func);
        }
        if (!Arrays.equals(this.req, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.req);
        }
        if (this.opt != null) {
            InternalNano.serializeMapField(output, this.opt, 4, 9, 9);
        }
        super.writeTo(output);
    }
}
