/*
 * Another message with no fields, whose parser only consumes and discards input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResponse6 extends MessageNano {

	public EmptyResponse6() {
		cachedSize = -1;
	}

	public MessageNano mergeFrom(CodedInputByteBufferNano input)
			throws IOException {
		do {
			// readTag yields 0 once input is exhausted, which reaches case 0 and returns this same
			// instance.
			int tag = input.readTag();
			switch (tag) {
			default:
				if (WireFormatNano.parseUnknownField(input, tag)) {
					break;
				}
				// fall through

			case 0: // '\0'
				return this;
			}
		} while (true);
	}
}
