/*
 * Carries a version string and a platform string as protobuf fields 1 and 2, both
 * length-delimited. An empty string is treated as absent and is not written, so either field reads
 * back empty when the input lacks it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class VersionInfo extends MessageNano {
  public String version;
  public String platform;

  public VersionInfo() {
    this.version = "";
    this.platform = "";

    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Callers must keep both fields non-null, because both sizing and writing call equals on them.
    if (!this.version.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.version);
    }
    if (!this.platform.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.platform);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (!this.version.equals("")) {
      output.writeString(1, this.version);
    }
    if (!this.platform.equals("")) {
      output.writeString(2, this.platform);
    }
    super.writeTo(output);
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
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
        // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited string; a repeated field 1
        // replaces the earlier value.
        case 10: {
          this.version = input.readString();
          break;
        }
        // Tag 18 is (2 << 3) | 2, field 2 as a length-delimited string.
        case 18: {
          this.platform = input.readString();
          break;
        }
      }
    }
  }

}
