package com.sd.modules.home.ui;

import android.view.View;

// Swallows clicks so the cover blocks touches on the views below it
public final class CoverClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final CoverClickListener instance = new CoverClickListener();

    @Override
    public final void onClick(View view) {
    }
}
