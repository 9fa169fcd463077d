package com.qualara.social.login.button;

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
     * Ignores its argument, so no click listener is ever attached through this method.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    }

    protected LoginGateButton() {
        super(null);
    }
}
