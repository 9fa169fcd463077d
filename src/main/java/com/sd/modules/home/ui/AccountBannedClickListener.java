/*
 * Handles clicks on the banned-account dialog. A confirm click starts the login flow through the
 * user service's login manager, unless it is too close to the previous click. Closing the dialog
 * does nothing.
 */
package com.sd.modules.home.ui;

import app.service.ServiceLocator;
import com.sd.modules.common.widget.SingleTextDialog;

import app.common.util.ClickGuard;
import app.user.LoginCallback;
import app.user.UserService;

public final class AccountBannedClickListener implements SingleTextDialog.OnDialogClickListener {
    @Override
    public void onClose() {
    }

    @Override
    public void onClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore a second click within 600 ms
        boolean fastClick = currentTimeMillis - ClickGuard.lastClickTime < 600;
        // The shared timestamp is updated even when a click is ignored, so taps every 500 ms keep
        // being ignored until a 600 ms gap occurs.
        ClickGuard.lastClickTime = currentTimeMillis;
        if (!fastClick) {
            // No login starts when the user service has no login manager.
            LoginCallback loginManager = ServiceLocator.get(UserService.class).getLoginManager();
            if (loginManager != null) {
                loginManager.onLoginStart();
            }
        }
    }
}
