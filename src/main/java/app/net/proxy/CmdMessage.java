/*
 * Protobuf-nano message with an int32 cmdId (field 1), a bytes body (field 2) and a string map opt
 * (field 3). computeSerializedSize and writeTo skip the same defaults (0, empty bytes, null map),
 * so the computed size matches the bytes written. mergeFrom reads the same fields back and skips
 * unknown ones.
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

public final class CmdMessage extends MessageNano {
    
    public int cmdId = 0;
    
    public byte[] body = WireFormatNano.EMPTY_BYTES;
    
    public Map<String, String> opt = null;

    public CmdMessage() {
        // -1 marks the serialized size as not yet computed, per the MessageNano convention.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        
        if (cmdId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, cmdId);
        }
        // Arrays.equals compares contents, so any zero-length body is omitted, not only the shared
        // empty array.
        if (!Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, body);
        }
        if (opt != null) {
            size += InternalNano.computeMapFieldSize(opt, 3, 9, 9);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type: 8 = (1<<3)|0
            // varint, 18 = (2<<3)|2 and 26 = (3<<3)|2 length-delimited. Tag 0 means end of input.
            int tag = input.readTag();
            
            if (tag == 0) {
                return this;
            }
            
            if (tag == 8) {
                cmdId = input.readInt32();
                continue;
            }
            
            if (tag == 18) {
                body = input.readBytes();
                continue;
            }
            
            if (tag == 26) {
                // Each entry is merged into the existing map, which is created if null. Inside the
                // entry, 10 and 18 are the key and value tags.
                opt = InternalNano.mergeMapEntry(input, opt, mapFactory, 9, 9, null, 10, 18);
                continue;
            }
            
            // Unknown fields are skipped; a false return stops parsing with what was read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (cmdId != 0) {
            output.writeInt32(1, cmdId);
        }
        if (!Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, body);
        }
        if (opt != null) {
            InternalNano.serializeMapField(output, opt, 3, 9, 9);
        }
        super.writeTo(output);
    }
}
