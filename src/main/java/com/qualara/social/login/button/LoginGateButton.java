/*
 * AppCompatButton subclass whose setOnClickListener and setLoginInterceptListener do nothing with
 * their arguments, so a listener passed in is not kept or called. onAttachedToWindow only calls
 * the superclass.
 */
package com.qualara.social.login.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import lib.sdk.social.login.api.listener.LoginInterceptListener;

public class LoginGateButton extends AppCompatButton {
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setLoginInterceptListener(@Nullable LoginInterceptListener loginInterceptListener) {
    }

    /**
     * Overridden with an empty body, so a click listener set through this method, from code or
     * from XML, is never stored.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    }

    /**
     * The three standard view constructors serve creation from code, from XML inflation, and from
     * XML with a default style attribute.
     */
    public LoginGateButton(Context context) {
        super(context);
    }

    public LoginGateButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginGateButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
