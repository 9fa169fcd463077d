/*
 * Checks that the mame process's service is started once the app moves from its splash screen to
 * its home screen. The step order matters. First it waits for the service thread to drain, so
 * module registration is done. Then it sets a stored flag and builds the splash. It advances the
 * main looper until the splash starts the next activity and builds that activity from the intent.
 * Finally it scans the application's started-service queue for the service.
 */
package com.torsavio.miremex.mame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.miremex.advertise.start.WelcomeActivity;
import com.sd.modules.home.ui.HomeActivity;
import com.torsavio.miremex.mame.service.MameService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.common.util.PrefsHelper2;
import app.service.ServiceManager;

/** MameInit, registered at the app's start, starts the mame process's service once a screen is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MameServiceStartTest {
    @Test
    public void homeScreenStartsTheMameService() throws Exception {
        // the modules are registered on the service thread
        CountDownLatch modules = new CountDownLatch(1);
        // Messages on a handler run in the order they were posted, so when this countDown runs,
        // everything queued ahead of it on that thread has finished.
        ServiceManager.getInstance().getServiceHandler().post(modules::countDown);
        modules.await(30, TimeUnit.SECONDS);

        // Stored before the splash is built, so the value is already in place when the splash's
        // setup runs.
        PrefsHelper2.putBoolean2("PROLICY_READ", true);
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent home = null;
        // Each round sleeps 20 ms of wall time and then moves the main looper's clock 1 s, so the
        // splash's delayed work runs. The loop stops at the first started activity or after 500
        // rounds; in the latter case home stays null.
        for (int i = 0; i < 500 && home == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            home = shadowOf(splash).getNextStartedActivity();
        }
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // The loop body is empty: the condition pops one started-service intent per round and
        // stops at the mame service or when the queue is empty.
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !MameService.class.getName().equals(started.getComponent().getClassName())) {
        }
        // When the queue ran out, the expected class name is compared with null, so the assertion
        // fails with a readable message.
        assertEquals(MameService.class.getName(), started == null ? null : started.getComponent().getClassName());
    }
}
