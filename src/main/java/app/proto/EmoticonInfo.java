/*
 * Carries an emoticon's id, a small icon string, repeated icon messages, two small enumerated
 * ints, a price and a version, and moves them to and from the protobuf wire format.
 * computeSerializedSize and writeTo walk fields 1 to 7 in the same order with the same
 * skip-if-default tests, so the computed size matches the written bytes. mergeFrom loops over tags
 * until the input ends or an unknown field cannot be skipped. Icons read in a later merge are
 * appended after those already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmoticonInfo extends MessageNano {

    public static volatile EmoticonInfo[] emptyArray;
    public long    emoticonId = 0;
    public EmoticonIcon[]  icons;
    public int       type;
    public String    emoticonSmallIcon = "";
    public int       status;
    public long    price = 0;
    public long   emoVersion = 0;

    public EmoticonInfo() {
        // Lazily create the shared empty icon array
        if (EmoticonIcon._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (EmoticonIcon._emptyArray == null) {
                    EmoticonIcon._emptyArray = new EmoticonIcon[0];
                }
            }
        }
        // Every new instance points at the same zero-length array, so code must assign a new array
        // instead of writing into this one.
        icons = EmoticonIcon._emptyArray;
        type = 0;
        status = 0;

        price = 0;

        emoVersion = 0;

        // -1 tells the runtime that the serialized size has not been computed yet.
        cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(emoticonId != 0) {
            size = size + CodedOutputByteBufferNano.computeInt64Size(1, emoticonId);
        }

        // emoticonSmallIcon must stay non-null, because equals is called on it here and in
        // writeTo. The empty string counts as unset and is not written.
        if(!emoticonSmallIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, emoticonSmallIcon);
        }

        // A null icons array is treated like an empty one, and null slots are skipped so they add
        // no bytes.
        if(icons != null && icons.length > 0) {
            for(int i = 0; i < icons.length; ++i) {
                EmoticonIcon element = icons[i];
                if(element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }

        if(type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, type);
        }

        if(status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, status);
        }

        if(price != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, price);
        }

        if(emoVersion != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, emoVersion);
        }

        return size;
    }

    /**
     * The local tag is reused for array lengths, indexes and enum values in the branches below, so
     * it holds a tag only at the top of the loop.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if(tag == 0) {
                return this;
            }

            if(tag == 8) {
                emoticonId = input.readInt64();
            } else if(tag == 18) {
                emoticonSmallIcon = input.readString();
            } else {
                if(tag == 26) {
                    // Tag 26 is field 3 with the length-delimited wire type. The look-ahead counts
                    // the consecutive field-3 entries, so with 1 icon held and 2 incoming,
                    // newLength is 3.
                    tag = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    EmoticonIcon[] newArray;
                    int oldLength;
                    if(icons == null) {
                        oldLength = 0;
                    } else {
                        oldLength = icons.length;
                    }

                    int newLength = tag + oldLength;
                    newArray = new EmoticonIcon[newLength];
                    if(oldLength != 0) {
                        System.arraycopy(icons, 0, newArray, 0, oldLength);
                    }

                    // Each icon but the last is followed by readTag to consume the repeated tag.
                    // The last is read alone, so the top of the loop reads the tag that follows
                    // it.
                    tag = oldLength;
                    while (true) {
                        if(tag >= newLength - 1) {
                            newArray[tag] = new EmoticonIcon();
                            input.readMessage(newArray[tag]);
                            this.icons = newArray;
                            break;
                        }

                        newArray[tag] = new EmoticonIcon();
                        input.readMessage(newArray[tag]);
                        input.readTag();
                        ++tag;
                    }
                } else if(tag == 32) {
                    // Only 0, 1 or 2 is stored. Any other value is read and dropped, and type
                    // keeps its earlier value.
                    tag = input.readInt32();
                    if(tag == 0 || tag == 1 || tag == 2) {
                        type = tag;
                    }
                } else if(tag == 40) {
                    // This uses the same filter as type: a value outside 0 to 2 leaves status
                    // unchanged.
                    tag = input.readInt32();
                    if(tag == 0 || tag == 1 || tag == 2) {
                        status = tag;
                    }
                } else if(tag == 48) {
                    price = input.readInt64();
                } else if(tag == 56) {
                    emoVersion = input.readInt64();
                } else if(!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
        }

        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(emoticonId != 0) {
            output.writeInt64(1, emoticonId);
        }

        if(!emoticonSmallIcon.equals("")) {
            output.writeString(2, emoticonSmallIcon);
        }

        if(icons != null && icons.length > 0) {
            for(int i = 0; i < icons.length; ++i) {
                EmoticonIcon element = icons[i];
                if(element != null) {
                    output.writeMessage(3, element);
                }
            }
        }

        if(type != 0) {
            output.writeInt32(4, type);
        }

        if(status != 0) {
            output.writeInt32(5, status);
        }

        if(price != 0) {
            output.writeInt64(6, price);
        }

        if(emoVersion != 0) {
            output.writeInt64(7, emoVersion);
        }

        super.writeTo(output);
    }
}
