/*
 * Holds one game's record as a protobuf nano message and converts it to and from the wire format.
 * computeSerializedSize and writeTo walk fields 1 to 17 under the same skip-if-default conditions,
 * so the predicted size matches the bytes written. mergeFrom reads tags back into the same fields,
 * appends each run of repeated tag entries, and drops enum values outside the accepted sets. A
 * shared zero-length array from emptyArray serves as the default wherever an array of this type is
 * needed.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameInfo2 extends MessageNano {

	/**
	 * Declared volatile so that a thread that sees it as non-null also sees the fully constructed
	 * array.
	 */
	public static volatile GameInfo2 emptyArray[];
	public long gameId;
	public String gameIcon;
	public String gameName;
	public String gameMd5;
	public int isOnline;
	public String gamePath;
	public String uploaderName;
	public int gameType;
	public TagInfo gameTags[];
	public String gameCover;
	public int gameSize;
	public int simulatorType;
	public int resultReport;
	public int playNums;
	public int favNums;
	public int commentNums;
	public String packageName;

	/**
	 * Double-checked locking on the library's LAZY_INIT_LOCK: the outer check skips locking once
	 * the array exists, and the inner check stops two racing threads from both creating one.
	 */
	public static GameInfo2[] emptyArray() {
		if (emptyArray == null)
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (emptyArray == null)
					emptyArray = new GameInfo2[0];
			}
		return emptyArray;
	}

	public GameInfo2() {
		gameId = 0L;
		// String fields start as "" and must stay non-null, because computeSerializedSize and
		// writeTo call equals on them.
		gameIcon = "";
		gameName = "";
		gameMd5 = "";
		isOnline = 0;
		gamePath = "";
		uploaderName = "";
		gameType = 0;
		gameTags = TagInfo.emptyArray();
		gameCover = "";
		gameSize = 0;
		simulatorType = 0;
		resultReport = 0;
		playNums = 0;
		favNums = 0;
		commentNums = 0;
		packageName = "";
		cachedSize = -1;
	}

	/**
	 * Adds the tag and payload of each non-default field to the base class's size; the conditions
	 * mirror writeTo, so changing one means changing the other.
	 */
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (gameId != 0L)
			size += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
		if (!gameIcon.equals(""))
			size += CodedOutputByteBufferNano.computeStringSize(2, gameIcon);
		if (!gameName.equals(""))
			size += CodedOutputByteBufferNano.computeStringSize(3, gameName);
		if (!gameMd5.equals(""))
			size += CodedOutputByteBufferNano.computeStringSize(4, gameMd5);
		if (isOnline != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(5, isOnline);
		if (!gamePath.equals(""))
			size += CodedOutputByteBufferNano.computeStringSize(6, gamePath);
		if (!uploaderName.equals(""))
			size += CodedOutputByteBufferNano.computeStringSize(7,
					uploaderName);
		if (gameType != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(8, gameType);
		// Each non-null tag adds its own field-9 entry, and null slots are skipped here just as in
		// writeTo.
		if (gameTags != null && gameTags.length > 0) {
			for (int i = 0; i < gameTags.length; i++) {
				TagInfo element = gameTags[i];
				if (element != null)
					size += CodedOutputByteBufferNano.computeMessageSize(9,
							element);
			}

		}
		if (!gameCover.equals(""))
			size += CodedOutputByteBufferNano.computeStringSize(10, gameCover);
		if (gameSize != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(11, gameSize);
		if (simulatorType != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(12,
					simulatorType);
		if (resultReport != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(13, resultReport);
		if (playNums != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(14, playNums);
		if (favNums != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(15, favNums);
		if (commentNums != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(16, commentNums);
		if (!packageName.equals(""))
			size += CodedOutputByteBufferNano
					.computeStringSize(17, packageName);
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

			// Tag 8 is field 1 with varint wire type (1 << 3 | 0); every label here is field
			// number times 8 plus wire type, e.g. 138 = 17 * 8 + 2 for packageName.
			case 8: // '\b'
				gameId = input.readInt64();
				break;

			case 18: // '\022'
				gameIcon = input.readString();
				break;

			case 26: // '\032'
				gameName = input.readString();
				break;

			case 34: // '"'
				gameMd5 = input.readString();
				break;

			case 40: // '('
				isOnline = input.readInt32();
				break;

			case 50: // '2'
				gamePath = input.readString();
				break;

			case 58: // ':'
				uploaderName = input.readString();
				break;

			case 64: // '@'
				// Only values 0 to 3 are accepted; any other value is read and discarded, leaving
				// gameType unchanged.
				int value = input.readInt32();
				switch (value) {
				case 0: // '\0'
				case 1: // '\001'
				case 2: // '\002'
				case 3: // '\003'
					gameType = value;
					break;
				}
				break;

			case 74: // 'J'
				// Counts the consecutive field-9 entries that follow, starting with this one, so
				// the array grows once per run instead of once per element.
				int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
						input, 74);
				int i = gameTags != null ? gameTags.length : 0;
				TagInfo newArray[] = new TagInfo[i + arrayLength];
				if (i != 0)
					System.arraycopy(gameTags, 0, newArray, 0, i);
				// Each element except the last reads the following tag, which is known to be 74;
				// the last leaves tag reading to the outer loop. Example: 2 existing tags plus a
				// run of 3 gives a 5-slot array, with slots 2 and 3 read here and slot 4 below.
				for (; i < newArray.length - 1; i++) {
					newArray[i] = new TagInfo();
					input.readMessage(newArray[i]);
					input.readTag();
				}

				newArray[i] = new TagInfo();
				input.readMessage(newArray[i]);
				gameTags = newArray;
				break;

			case 82: // 'R'
				gameCover = input.readString();
				break;

			case 88: // 'X'
				gameSize = input.readInt32();
				break;

			case 96: // '`'
				// Reuses the value variable declared in the field-8 case, since all cases share
				// one switch scope; values 0 to 5 and 100 are accepted, and others are dropped.
				value = input.readInt32();
				switch (value) {
				case 0: // '\0'
				case 1: // '\001'
				case 2: // '\002'
				case 3: // '\003'
				case 4: // '\004'
				case 5: // '\005'
				case 100: // 'd'
					simulatorType = value;
					break;
				}
				break;

			case 104: // 'h'
				resultReport = input.readInt32();
				break;

			case 112: // 'p'
				playNums = input.readInt32();
				break;

			case 120: // 'x'
				favNums = input.readInt32();
				break;

			case 128: // '\200'
				commentNums = input.readInt32();
				break;

			case 138: // '\212'
				packageName = input.readString();
				break;
			}
		} while (true);
	}

	/**
	 * Writes the fields in ascending field-number order, then defers to the base class.
	 */
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (gameId != 0L)
			output.writeInt64(1, gameId);
		if (!gameIcon.equals(""))
			output.writeString(2, gameIcon);
		if (!gameName.equals(""))
			output.writeString(3, gameName);
		if (!gameMd5.equals(""))
			output.writeString(4, gameMd5);
		if (isOnline != 0)
			output.writeInt32(5, isOnline);
		if (!gamePath.equals(""))
			output.writeString(6, gamePath);
		if (!uploaderName.equals(""))
			output.writeString(7, uploaderName);
		if (gameType != 0)
			output.writeInt32(8, gameType);
		if (gameTags != null && gameTags.length > 0) {
			for (int i = 0; i < gameTags.length; i++) {
				TagInfo element = gameTags[i];
				if (element != null)
					output.writeMessage(9, element);
			}

		}
		if (!gameCover.equals(""))
			output.writeString(10, gameCover);
		if (gameSize != 0)
			output.writeInt32(11, gameSize);
		if (simulatorType != 0)
			output.writeInt32(12, simulatorType);
		if (resultReport != 0)
			output.writeInt32(13, resultReport);
		if (playNums != 0)
			output.writeInt32(14, playNums);
		if (favNums != 0)
			output.writeInt32(15, favNums);
		if (commentNums != 0)
			output.writeInt32(16, commentNums);
		if (!packageName.equals(""))
			output.writeString(17, packageName);
		super.writeTo(output);
	}
}
