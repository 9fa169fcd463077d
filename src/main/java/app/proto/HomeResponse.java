/*
 * Carries a home-screen payload: an optional user record, an optional activity page, a repeated
 * list of GameInfo entries and a 64-bit maxExps count. The constructor lazily creates GameInfo's
 * shared empty array under the nano library lock and uses it as the default list. Sizing, writing
 * and parsing all use field numbers 1 to 4 in the same order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HomeResponse extends MessageNano {

	public UserInfo userInfo;
	public UserList2 activityPage;
	public GameInfo gamePage[];
	public long maxExps;

	public HomeResponse() {
		userInfo = null;
		activityPage = null;
		// Double-checked creation of the empty array stored on GameInfo, so every reader of that
		// static gets the same instance.
		if (GameInfo._emptyArray == null)
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (GameInfo._emptyArray == null)
					GameInfo._emptyArray = new GameInfo[0];
			}
		gamePage = GameInfo._emptyArray;
		maxExps = 0L;
		cachedSize = -1;
	}

	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// A null sub-message is omitted; a present one is counted even if all of its own fields
		// are default.
		if (userInfo != null)
			size += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
		if (activityPage != null)
			size += CodedOutputByteBufferNano.computeMessageSize(2,
					activityPage);
		if (gamePage != null && gamePage.length > 0) {
			for (int i = 0; i < gamePage.length; i++) {
				GameInfo element = gamePage[i];
				if (element != null)
					size += CodedOutputByteBufferNano.computeMessageSize(3,
							element);
			}

		}
		if (maxExps != 0L)
			size += CodedOutputByteBufferNano.computeInt64Size(4, maxExps);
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
				// A repeated tag 10 merges into the existing userInfo instead of replacing it,
				// which is the protobuf rule for a singular message field.
				if (userInfo == null)
					userInfo = new UserInfo();
				input.readMessage(userInfo);
				break;

			case 18: // '\022'
				if (activityPage == null)
					activityPage = new UserList2();
				input.readMessage(activityPage);
				break;

			case 26: // '\032'
				// Grows gamePage by the length of the tag-26 run in one allocation, keeping
				// earlier entries in front.
				int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
						input, 26);
				int i = gamePage != null ? gamePage.length : 0;
				GameInfo newArray[] = new GameInfo[i + arrayLength];
				if (i != 0)
					System.arraycopy(gamePage, 0, newArray, 0, i);
				for (; i < newArray.length - 1; i++) {
					newArray[i] = new GameInfo();
					input.readMessage(newArray[i]);
					input.readTag();
				}

				newArray[i] = new GameInfo();
				input.readMessage(newArray[i]);
				gamePage = newArray;
				break;

			// Tag 32 is field 4 with varint wire type.
			case 32: // ' '
				maxExps = input.readInt64();
				break;
			}
		} while (true);
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (userInfo != null)
			output.writeMessage(1, userInfo);
		if (activityPage != null)
			output.writeMessage(2, activityPage);
		if (gamePage != null && gamePage.length > 0) {
			for (int i = 0; i < gamePage.length; i++) {
				GameInfo element = gamePage[i];
				if (element != null)
					output.writeMessage(3, element);
			}

		}
		if (maxExps != 0L)
			output.writeInt64(4, maxExps);
		super.writeTo(output);
	}
}
