/*
 * Gives ThirdPushActivity a push body as a vendor channel would and checks where tapping it leads.
 * The user is logged in first and the Umeng click handler is installed. The activity is then built
 * with a body extra whose extra block names the msgCenter action, a title and a fragment class.
 * The next activity started on the application must be BaseListActivity, carrying that title as
 * TITLE and that fragment as FRAGMENT_NAME.
 */
package com.qualara.lib.push.third;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sd.modules.common.base.BaseListActivity;
import com.umeng.message.PushAgent;

import app.push.message.UmengClickHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.service.ServiceLocator;
import app.user.UserService;

/** A push tapped on a vendor channel opens the page its action names. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThirdPushActivityTest {
    @Test
    public void vendorPushClickOpensMessageCentre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the message centre is behind the login interceptor: a logged-in user taps the push
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        // as ReportService.initPush sets it
        PushAgent.getInstance(app).setNotificationClickHandler(new UmengClickHandler());
        // The body is JSON: body holds the notification text, and extra holds the action plus the
        // title and fragment the opened page receives.
        String body = "{\"body\":{\"title\":\"t\",\"text\":\"x\"},"
                + "\"extra\":{\"action\":\"msgCenter\",\"title\":\"Notices\",\"fragment\":\"com.miremex.notice.NoticesFragment\"}}";
        Intent intent = new Intent(app, ThirdPushActivity.class).putExtra("body", body);
        Robolectric.buildActivity(ThirdPushActivity.class, intent).setup();
        Intent next = null;
        // ARouter runs its interceptors on its own threads before it starts the activity
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            // Each of up to 500 rounds sleeps 20 ms and advances the looper 100 ms, so work posted
            // back from the router's threads runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        // If nothing started in time, next is null and this line throws instead of failing the
        // assertion.
        assertEquals(BaseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Notices", next.getStringExtra("TITLE"));
        assertEquals("com.miremex.notice.NoticesFragment", next.getStringExtra("FRAGMENT_NAME"));
    }
}
