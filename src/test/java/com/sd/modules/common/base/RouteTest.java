/*
 * Navigates to /user/login_prepare through ARouter from the application context and checks that
 * the next activity started is LoginPrepareV2Activity. The wait uses the same 500-round polling as
 * the other routing tests.
 */
package com.sd.modules.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** A route path the code uses opens its activity through ARouter. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RouteTest {
    @Test
    public void routePathOpensItsActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No navigation callback is passed, so only the started intent recorded on the
        // application's shadow shows the result.
        ARouter.getInstance().build("/user/login_prepare").navigation(app);
        Intent next = null;
        // ARouter runs its interceptors on its own threads before it starts the activity
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        // If nothing started within the rounds, next is null and this line throws instead of
        // failing the assertion.
        assertEquals(LoginPrepareV2Activity.class.getName(), next.getComponent().getClassName());
    }
}
