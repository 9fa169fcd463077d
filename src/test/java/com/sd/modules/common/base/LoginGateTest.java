/*
 * With no user logged in, navigates through ARouter to /user/exchange/code with a
 * LoginNavigationCallbackImpl. It then polls the application for the next started activity, which
 * must be LoginPrepareV2Activity. READ_PHONE_STATE is granted to the application before
 * navigating.
 */
package com.sd.modules.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sd.modules.user.login.LoginPrepareV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The login interceptor stops a route when no one is logged in and opens the login gate. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginGateTest {
    @Test
    public void routeBehindLoginOpensLoginGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Navigation uses the application context, so the started activity is recorded on the
        // application's shadow.
        ARouter.getInstance().build("/user/exchange/code").navigation(app, new LoginNavigationCallbackImpl());
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            // Up to 500 rounds of a 20 ms sleep plus 100 ms of looper time let the route's
            // interceptor finish and post the start back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginPrepareV2Activity.class.getName(), next.getComponent().getClassName());
    }
}
