/*
 * Abstract TextWatcher with no-op before and after callbacks, so subclasses supply only
 * onTextChanged; both callbacks throw on null text.
 */
package app.common.util;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public abstract class EmptyTextWatcher implements TextWatcher {
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
        } else {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int i) {
        if (charSequence != null) {
        } else {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }
}
