package app.common.util;

import android.text.Editable;
import android.text.TextWatcher;

import o.s.d.Intrinsics;

/**
 * Null arguments throw. These two methods do nothing else, and onTextChanged is left to
 * subclasses.
 */
public abstract class EmptyTextWatcher implements TextWatcher {
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
        } else {
            Intrinsics.throwParameterIsNullException("s");
            throw null;
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int i) {
        if (charSequence != null) {
        } else {
            Intrinsics.throwParameterIsNullException("s");
            throw null;
        }
    }
}
