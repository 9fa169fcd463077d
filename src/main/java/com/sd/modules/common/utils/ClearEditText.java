/*
 * Defines an EditText that shows a clear icon on its right while it is focused and holds text, and
 * empties the field when the icon is tapped. Focus changes and text changes toggle the icon
 * through setClearIconVisible, which swaps only the right compound drawable. The touch handler
 * treats a non-null right drawable as the visible icon.
 */
package com.sd.modules.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sd.modules.common.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable mClearIcon;
    public boolean mFocused;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        Drawable[] drawableList = this.getCompoundDrawables();
        // Index 2 is the right drawable; one set in XML is reused, otherwise the module's default
        // icon is used.
        mClearIcon = drawableList[2];
        if (mClearIcon == null) {
            mClearIcon = this.getResources().getDrawable(R.drawable.user_input_cancel);
        }

        // setCompoundDrawables keeps existing bounds, so without this the icon would draw at zero
        // size.
        mClearIcon.setBounds(0, 0, mClearIcon.getIntrinsicWidth(), mClearIcon.getIntrinsicHeight());
        // Only the layout preview shows the icon up front; at runtime it starts hidden.
        if (this.isInEditMode()) {
            this.setClearIconVisible(true);
        } else {
            this.setClearIconVisible(false);
        }

        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }

    public void onFocusChange(View v, boolean hasFocus) {
        mFocused = hasFocus;
        if (hasFocus) {
            boolean hasText = this.getText().length() > 0;
            this.setClearIconVisible(hasText);
        } else {
            this.setClearIconVisible(false);
        }

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Changes made while unfocused leave the icon hidden.
        if (mFocused) {
            this.setClearIconVisible(s.length() > 0);
        }

    }

    public void afterTextChanged(Editable s) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        // A touch that ends on the clear icon empties the field.
        if (event.getAction() == 1) {
            Drawable[] drawables = this.getCompoundDrawables();
            if (drawables[2] != null) {
                float x = event.getX();
                // The icon band lies between the right padding and the total right padding; with
                // width 300, paddingRight 10 and a 24px icon (total 34), x must fall between 266
                // and 290.
                boolean rect = x > this.getWidth() - this.getTotalPaddingRight() && x < this.getWidth() - this.getPaddingRight();
                if (rect) {
                    // Clearing fires onTextChanged, which hides the icon while focused.
                    this.setText("");
                }
            }
        }

        // Passes the event on so normal cursor and focus handling still run.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = this.getCompoundDrawables();
        // Keeps the left, top and bottom drawables and changes only the right one.
        this.setCompoundDrawables(drawables[0], drawables[1], visible ? this.mClearIcon : null, drawables[3]);
    }
}
