/*
 * Encodes and decodes a six-field protocol buffer message whose values live in public fields.
 * Callers set the fields, computeSerializedSize sizes the output, and writeTo emits each
 * non-default field in field-number order. mergeFrom overwrites only the fields found in the
 * input. Zero, empty-string and false values are left off the wire, so they read back as defaults.
 */
package net.soltetix;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ActivityInfo2 extends MessageNano
{
  public int id = 0;
  public int flag = 0;
  public String str = "";
  public int timeType = 0;
  public int endTime = 0;
  public boolean isUse = false;
  
  public ActivityInfo2()
  {
    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (this.id != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
    if (this.flag != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.flag);
    if (!this.str.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(3, this.str);
    if (this.timeType != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.timeType);
    if (this.endTime != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.endTime);
    if (this.isUse)
      size += CodedOutputByteBufferNano.computeBoolSize(6, this.isUse);
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true) { int tag = input.readTag();
      // Each tag packs field number and wire type as number*8+type, so 26 is field 3
      // length-delimited (3*8+2) and 48 is field 6 varint (6*8+0); a tag of 0 means the input is
      // exhausted.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt32();
          break;
        case 16:
          this.flag = input.readInt32();
          break;
        case 26:
          this.str = input.readString();
          break;
        case 32:
          // A rejected value leaves timeType at whatever it held before, so on a fresh object it
          // stays 0.
          int value = input.readInt32();
          // values outside the known range are ignored
          switch (value)
          {
          case 0:
          case 1:
            this.timeType = value;
            break;
          }
          break;
        case 40:
          this.endTime = input.readInt32();
          break;
        case 48:
          this.isUse = input.readBool();
          break;
        default:
          // Unrecognised fields are skipped; parseUnknownField returns false only on an end-group
          // tag, which stops the read.
          if (WireFormatNano.parseUnknownField(input, tag)) continue;
          return this;
        }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.id != 0) {
      output.writeInt32(1, this.id);
    }
    if (this.flag != 0) {
      output.writeInt32(2, this.flag);
    }
    if (!this.str.equals("")) {
      output.writeString(3, this.str);
    }
    if (this.timeType != 0) {
      output.writeInt32(4, this.timeType);
    }
    if (this.endTime != 0) {
      output.writeInt32(5, this.endTime);
    }
    if (this.isUse) {
      output.writeBool(6, this.isUse);
    }
    super.writeTo(output);
  }
}
