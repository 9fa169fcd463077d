/*
 * Walks WelcomeActivity into HomeActivity and checks ForegroundState.inBackground as home stops
 * and restarts. The splash is paused before home is set up and stopped only afterwards, so there
 * is never a moment with no started screen.
 */
package com.miremex.advertise.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sd.modules.home.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.common.util.PrefsHelper2;
import app.lifecycle3.ForegroundState;

/** The app goes to the background when its last screen (home) stops, and comes back when it starts again. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BackgroundTest {
    @Test
    public void homeStoppingSendsTheAppToTheBackground() throws Exception {
        // Stored before the splash is set up; the test relies on the splash then starting the
        // screen whose Intent HomeScreen.nextStarted returns.
        PrefsHelper2.putBoolean2("PROLICY_READ", true);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = HomeScreen.nextStarted(splash.get());
        splash.pause();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        splash.stop().destroy();
        assertFalse(ForegroundState.inBackground);

        // Home is the only started activity left, so its stop is the app's last one.
        home.pause().stop();
        assertTrue(ForegroundState.inBackground);

        // restart followed by resume starts home again, which must clear the background flag.
        home.restart().resume();
        assertFalse(ForegroundState.inBackground);
    }
}
