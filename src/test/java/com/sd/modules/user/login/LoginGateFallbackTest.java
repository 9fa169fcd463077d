/*
 * Builds LoginPrepareV2Activity where no carrier one-key login is available, checks that the gate
 * falls back to a phone-login button, clicks it and polls the application's started activities
 * until LoginByPhoneActivity is launched.
 */
package com.sd.modules.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sd.modules.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Without a carrier one-key login the login gate offers phone login and opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginGateFallbackTest {
    @Test
    public void withoutCarrierTheGateOpensPhoneLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginPrepareV2Activity gate = Robolectric.buildActivity(LoginPrepareV2Activity.class).setup().get();
        // Runs posted main-looper work so the flag and button text reflect the gate's settled
        // state before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(gate.oneKeyAvailable);
        TextView button = gate.findViewById(R.id.vDialogLoginBtn);
        assertEquals("手机号登录", button.getText().toString());

        button.performClick();
        Intent next = null;
        // Polls up to 500 times, sleeping 20 ms and advancing the looper 100 ms each pass, so work
        // on other threads and delayed main-thread posts both get to run before the next check.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
    }
}
