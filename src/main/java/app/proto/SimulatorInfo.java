/*
 * Describes one emulator entry: an int type limited to a fixed set of values, plus name, icon and
 * background-colour strings. mergeFrom accepts a type only if it is in that set, while writeTo and
 * computeSerializedSize write whatever non-zero type is held, along with each non-empty string.
 * emptyArray lazily builds a single zero-length array for the class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SimulatorInfo extends MessageNano {
    public static volatile SimulatorInfo[] _emptyArray;
    
    /**
     * Uses double-checked locking: the volatile read avoids locking once the array exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public static SimulatorInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SimulatorInfo[0];
                }
            }
        }
        return _emptyArray;
    }
    
    /** 类型 **/
    public int type = 0;
    
    /** 名称 **/
    public String name = "";
    
    /** 图标 **/
    public String icon = "";
    
    /** 背景色值 **/
    public String bgColor = "";
    
    public SimulatorInfo() {
        cachedSize = -1;
    }
    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        if (!icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, icon);
        }
        if (!bgColor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, bgColor);
        }
        return size;
    }
    
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            case 8: {
                // 未知的类型值被忽略
                int value = input.readInt32();
                // The accepted values are 0 to 5 and 100. For any other value, continue applies to
                // the enclosing while loop and skips the break below, so type keeps its prior
                // value and the number is not kept as an unknown field either; for example,
                // reading 7 after 3 leaves type at 3.
                switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 100:
                    type = value;
                    break;
                default:
                    continue;
                }
                break;
            }
            case 18: {
                name = input.readString();
                break;
            }
            case 26: {
                icon = input.readString();
                break;
            }
            case 34: {
                bgColor = input.readString();
                break;
            }
            }
        }
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (type != 0) {
            output.writeInt32(1, type);
        }
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        if (!icon.equals("")) {
            output.writeString(3, icon);
        }
        if (!bgColor.equals("")) {
            output.writeString(4, bgColor);
        }
        super.writeTo(output);
    }
}
