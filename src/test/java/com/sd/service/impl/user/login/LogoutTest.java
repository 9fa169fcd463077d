/*
 * Signs a user in, then calls onLoginStart on the login manager and checks that this ends the
 * session. isLogin must turn false and the session uid must be reset to 0. A FlagText event with
 * flag true must be posted on the event bus. The watcher is registered before the call and
 * unregistered at the end, and idling the main looper delivers the event before it is read.
 */
package com.sd.service.impl.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.CoreUtils;
import app.service.ServiceLocator;
import app.user.LoginCallback;
import app.user.UserService;
import app.user.model.FlagText;

/** Logging out (settings, web page) clears the stored session and tells the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LogoutTest {
    /**
     * Subscriber that keeps the last FlagText posted; volatile, so the test thread sees a write
     * made on the posting thread.
     */
    public static class LogoutWatcher {
        public volatile FlagText got;

        @Subscribe
        public void onEvent(FlagText event) {
            got = event;
        }
    }

    @Test
    public void logoutClearsTheSession() {
        UserService users = ServiceLocator.getService(UserService.class);
        LoginCallback loginManager = users.getLoginManager();
        loginManager.onLoginResult(1, "token-7", 7L, false);
        assertTrue(users.isLogin());
        LogoutWatcher watcher = new LogoutWatcher();
        CoreUtils.register(watcher);

        loginManager.onLoginStart();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(users.isLogin());
        assertEquals(0L, users.getUserSession().getUid());
        assertTrue(watcher.got.flag);
        CoreUtils.unregister(watcher);
    }
}
