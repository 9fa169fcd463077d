/*
 * Tags a ChatMessage2 payload with an integer type in fields 1 and 2 and serializes both with
 * protobuf nano. Parsing keeps only type values 0 to 3 and merges repeated payload occurrences
 * into one object.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TypedMessage extends MessageNano {

	public int type;
	public ChatMessage2 msg;

	public TypedMessage() {
		type = 0;
		msg = null;
		cachedSize = -1;
	}

	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (type != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(1, type);
		if (msg != null)
			size += CodedOutputByteBufferNano.computeMessageSize(2, msg);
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
				int value = input.readInt32();
				// Out-of-range values are consumed but ignored, so type keeps its prior value,
				// which is 0 on a fresh instance.
				switch (value) {
				case 0: // '\0'
				case 1: // '\001'
				case 2: // '\002'
				case 3: // '\003'
					type = value;
					break;
				}
				break;

			case 18: // '\022'
				// Reusing an existing msg means a second field-2 occurrence merges its fields into
				// the first.
				if (msg == null)
					msg = new ChatMessage2();
				input.readMessage(msg);
				break;
			}
		} while (true);
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		// A type of 0 is skipped, matching the size calculation above.
		if (type != 0)
			output.writeInt32(1, type);
		if (msg != null)
			output.writeMessage(2, msg);
		super.writeTo(output);
	}
}
