/*
 * Holds a repeated list of WidgetLayout messages under field 1 and converts it to and from
 * protocol buffer bytes. The field starts as the array from WidgetLayout.emptyArray(). Size and
 * write loop over it skipping null entries, and mergeFrom appends each run of parsed entries to
 * the current contents.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KeyConfig extends MessageNano {
    public WidgetLayout[] keyItems = WidgetLayout.emptyArray();

    public KeyConfig() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        WidgetLayout[] widgetLayoutArr = this.keyItems;
        // Nothing is counted for a null or empty array. Null slots are skipped just as writeTo
        // skips them, so size and written bytes agree.
        if (widgetLayoutArr != null && widgetLayoutArr.length > 0) {
            int i = 0;
            while (true) {
                WidgetLayout[] widgetLayoutArr2 = this.keyItems;
                if (i >= widgetLayoutArr2.length) {
                    break;
                }
                WidgetLayout widgetLayout = widgetLayoutArr2[i];
                if (widgetLayout != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, widgetLayout);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Tag 10 is field 1, length-delimited. The runtime counts the run of consecutive
                // tag-10 entries so the array is resized once per run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                WidgetLayout[] widgetLayoutArr = this.keyItems;
                int index = widgetLayoutArr == null ? 0 : widgetLayoutArr.length;
                int newSize = length + index;
                WidgetLayout[] newArray = new WidgetLayout[newSize];
                if (index != 0) {
                    // Existing entries are copied first, so merging appends. With 1 old entry and
                    // a run of 2, newSize is 3 and the new entries fill indexes 1 and 2.
                    System.arraycopy(widgetLayoutArr, 0, newArray, 0, index);
                }
                while (index < newSize - 1) {
                    newArray[index] = new WidgetLayout();
                    input.readMessage(newArray[index]);
                    // This consumes the next tag 10 of the run before the next entry is read. The
                    // final entry is read after the loop without it, leaving the following tag to
                    // the outer loop.
                    input.readTag();
                    index++;
                }
                newArray[index] = new WidgetLayout();
                input.readMessage(newArray[index]);
                this.keyItems = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        WidgetLayout[] widgetLayoutArr = this.keyItems;
        if (widgetLayoutArr != null && widgetLayoutArr.length > 0) {
            int i = 0;
            while (true) {
                WidgetLayout[] widgetLayoutArr2 = this.keyItems;
                if (i >= widgetLayoutArr2.length) {
                    break;
                }
                WidgetLayout widgetLayout = widgetLayoutArr2[i];
                if (widgetLayout != null) {
                    output.writeMessage(1, widgetLayout);
                }
                i++;
            }
        }
        super.writeTo(output);
    }
}
