/*
 * Stores PROLICY_READ as true before the splash is built, so the splash's next started activity
 * must be home with five tabs, with no consent screen in between.
 */
package com.miremex.advertise.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.util.PrefsHelper2;

/** Once consent is given, a start goes splash, home with its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LaterStartTest {
    @Test
    public void laterStartGoesStraightHome() throws Exception {
        PrefsHelper2.putBoolean2("PROLICY_READ", true);
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        HomeScreen.assertHomeWithTabs(HomeScreen.nextStarted(splash));
    }
}
