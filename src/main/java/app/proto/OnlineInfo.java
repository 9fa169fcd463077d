/*
 * Carries a single online count as field 1 and round-trips it through protobuf nano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineInfo extends MessageNano {

	public int onlineCount;

	public OnlineInfo() {
		onlineCount = 0;
		cachedSize = -1;
	}

	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// Zero is the default and is not written, so an empty message decodes to an onlineCount of
		// 0.
		if (onlineCount != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(1, onlineCount);
		return size;
	}

	public MessageNano mergeFrom(CodedInputByteBufferNano input)
			throws IOException {
		do {
			int tag = input.readTag();
			switch (tag) {
			default:
				if (WireFormatNano.parseUnknownField(input, tag)) {
					break;
				}
				// fall through

			case 0: // '\0'
				return this;

			case 8: // '\b'
				// A repeated tag 8 overwrites the earlier value, so the last one read wins.
				onlineCount = input.readInt32();
				break;
			}
		} while (true);
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (onlineCount != 0)
			output.writeInt32(1, onlineCount);
		super.writeTo(output);
	}
}
