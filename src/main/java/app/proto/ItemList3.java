/*
 * Pairs a defaultIndex with a repeated list of GameIndex2 items and converts both to and from the
 * protobuf nano wire format. The constructor makes sure GameIndex2's shared empty array exists
 * before using it as the default. Writing and sizing skip a zero defaultIndex and null items, and
 * parsing appends each run of items to any items already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList3 extends MessageNano {

	public int defaultIndex;
	public GameIndex2 items[];

	public ItemList3() {
		defaultIndex = 0;
		// Checked again inside the lock, so two racing constructors do not each assign a new
		// array.
		if (GameIndex2._emptyArray == null)
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (GameIndex2._emptyArray == null)
					GameIndex2._emptyArray = new GameIndex2[0];
			}
		items = GameIndex2._emptyArray;
		cachedSize = -1;
	}

	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// A defaultIndex of 0 is not written, so a parsed message reports 0 whether the value was
		// absent or zero.
		if (defaultIndex != 0)
			size += CodedOutputByteBufferNano.computeInt32Size(1, defaultIndex);
		if (items != null && items.length > 0) {
			for (int i = 0; i < items.length; i++) {
				GameIndex2 element = items[i];
				if (element != null)
					size += CodedOutputByteBufferNano.computeMessageSize(2,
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

			case 8: // '\b'
				defaultIndex = input.readInt32();
				break;

			case 18: // '\022'
				// Tag 18 is field 2, length-delimited; e.g. 1 held item plus a run of 2 yields a
				// 3-slot array, with slot 1 read in the loop and slot 2 after it.
				int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
						input, 18);
				int i = items != null ? items.length : 0;
				GameIndex2 newArray[] = new GameIndex2[i + arrayLength];
				if (i != 0)
					System.arraycopy(items, 0, newArray, 0, i);
				for (; i < newArray.length - 1; i++) {
					newArray[i] = new GameIndex2();
					input.readMessage(newArray[i]);
					input.readTag();
				}

				newArray[i] = new GameIndex2();
				input.readMessage(newArray[i]);
				items = newArray;
				break;
			}
		} while (true);
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (defaultIndex != 0)
			output.writeInt32(1, defaultIndex);
		if (items != null && items.length > 0) {
			for (int i = 0; i < items.length; i++) {
				GameIndex2 element = items[i];
				if (element != null)
					output.writeMessage(2, element);
			}

		}
		super.writeTo(output);
	}
}
