/*
 * Wraps a list of GameInfo2 records as repeated field 1 and sizes, writes and parses it with the
 * nano runtime. Parsing appends to any entries already present rather than replacing them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameListResponse4 extends MessageNano {

	public GameInfo2 games[];

	public GameListResponse4() {
		// Starts from the shared empty array, so the length checks work without allocating a new
		// array.
		games = GameInfo2.emptyArray();
		cachedSize = -1;
	}

	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// Null entries are left out of both the size and the output, which keeps the two
		// consistent.
		if (games != null && games.length > 0) {
			for (int i = 0; i < games.length; i++) {
				GameInfo2 element = games[i];
				if (element != null)
					size += CodedOutputByteBufferNano.computeMessageSize(1,
							element);
			}

		}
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

			case 10: // '\n'
				// Tag 10 is field 1, length-delimited. The run of consecutive tag-10 entries is
				// sized up front; each element except the last consumes the next tag, and the last
				// leaves it for the loop's readTag.
				int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
						input, 10);
				int i = games != null ? games.length : 0;
				GameInfo2 newArray[] = new GameInfo2[i + arrayLength];
				if (i != 0)
					System.arraycopy(games, 0, newArray, 0, i);
				for (; i < newArray.length - 1; i++) {
					newArray[i] = new GameInfo2();
					input.readMessage(newArray[i]);
					input.readTag();
				}

				newArray[i] = new GameInfo2();
				input.readMessage(newArray[i]);
				games = newArray;
				break;
			}
		} while (true);
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (games != null && games.length > 0) {
			for (int i = 0; i < games.length; i++) {
				GameInfo2 element = games[i];
				if (element != null)
					output.writeMessage(1, element);
			}

		}
		super.writeTo(output);
	}
}
