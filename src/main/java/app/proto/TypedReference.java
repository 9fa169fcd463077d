/*
 * Pairs a type code with a 64-bit id and a name as a protobuf nano message with fields 1, 2 and 3.
 * Parsing keeps the type only when it is 0 to 3 and takes the id and name as read; sizing and
 * writing omit a zero type, a zero id and an empty name alike.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TypedReference extends MessageNano {

    public int type = 0;

    public long id = 0;

    /**
     * Must not be null: sizing and writing call equals on it.
     */
    public String name = "";

    public TypedReference() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {

        int size = super.computeSerializedSize();

        if (this.type != 0){
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }

        if (this.id != 0){
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
        }

        if (! this.name.equals("")){
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0){
            switch (tag){
                case 8: {
                    // E.g. 4 or -1 is dropped and type keeps its previous value; 3 is the highest
                    // value accepted.
                    int value = input.readInt32();
                    // values outside the enum are ignored
                    if (value != 0 &&
                        value != 2 &&
                        value != 1 &&
                        value != 3){
                        break;
                    }
                    this.type = value;
                    break;
                }
                case 16: {
                    this.id = input.readInt64();
                    break;
                }
                // Tag 26 is field 3 with wire type 2; readString decodes the length-prefixed bytes
                // as UTF-8.
                case 26: {
                    this.name = input.readString();
                    break;
                }
                default: {
                    // Unknown tags are skipped; an end-group tag makes this return early with
                    // whatever was read.
                    if (WireFormatNano.parseUnknownField(input, tag)){
                    }else {
                        return this;
                    }
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {

        if (this.type != 0){
            output.writeInt32(1, this.type);
        }

        if (this.id != 0){
            output.writeInt64(2, this.id);
        }

        if (! this.name.equals("")){
            output.writeString(3, this.name);
        }
        super.writeTo(output);
    }
}
