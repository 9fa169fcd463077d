/*
 * Forwards text changes from EditTexts to one optional listener. bind attaches an inner watcher
 * that reads the listener field on every change, so the listener may be set before or after
 * binding. A null listener turns changes into a no-op.
 */
package app.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class TextWatcherHelper {
    public TextWatcherHelper.TextChangeListener listener;

    public final TextWatcherHelper bind(EditText editText) {
        // Each call adds a new watcher, so binding the same EditText twice delivers each change
        // twice. Returns this for chaining.
        editText.addTextChangedListener(new TextWatcher2());
        return this;
    }

    public final class TextWatcher2 implements TextWatcher {
        public TextWatcher2() {
        }

        /**
         * The before and after callbacks do nothing beyond rejecting null text.
         */
        public void afterTextChanged(Editable editable) {
            if (editable != null) {
            } else {
                Intrinsics.checkNotNullParameter(null, "s");
                throw null;
            }
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            if (charSequence != null) {
            } else {
                Intrinsics.checkNotNullParameter(null, "s");
                throw null;
            }
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (charSequence != null) {
                TextWatcherHelper.TextChangeListener listener = TextWatcherHelper.this.listener;
                if (listener != null) {
                    listener.onTextChanged(charSequence, start, before, count);
                    return;
                }
                return;
            }
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    public interface TextChangeListener {
        void onTextChanged(CharSequence charSequence, int i, int i2, int i3);
    }
}
