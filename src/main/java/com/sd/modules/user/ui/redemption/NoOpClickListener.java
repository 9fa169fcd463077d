/*
 * Shared click listener whose onClick ignores every click; ExchangeRecordFragment sets it on the
 * title bar's right text.
 */
package com.sd.modules.user.ui.redemption;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
    }

    static {
        NoOpClickListener listener = new NoOpClickListener();
        INSTANCE = listener;
    }
}
