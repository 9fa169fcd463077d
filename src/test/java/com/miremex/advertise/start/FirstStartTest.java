/*
 * Runs a first start from end to end under Robolectric. The splash is driven until it starts the
 * consent screen, and that screen is built from the exact intent the splash produced. Clicking
 * agree must store PROLICY_READ as true and start home with five tabs. No PROLICY_READ value is
 * set beforehand, so the splash has to take the consent branch.
 */
package com.miremex.advertise.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sd.modules.home.R;
import com.sd.modules.home.ui.HomePermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.util.PrefsHelper2;

/** A first start goes splash, consent, agree, home with its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FirstStartTest {
    @Test
    public void firstStartAsksConsentThenOpensHome() throws Exception {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // If the splash starts nothing before the rounds run out, nextStarted returns null. The
        // getComponent call below then throws instead of failing the assertion.
        Intent consent = HomeScreen.nextStarted(splash);
        assertEquals(HomePermissionActivity.class.getName(), consent.getComponent().getClassName());

        // Building from the captured intent passes on every extra the splash put into it.
        HomePermissionActivity permission = Robolectric.buildActivity(HomePermissionActivity.class, consent).setup().get();
        permission.findViewById(R.id.vHomePermissionAgree).performClick();
        assertTrue(PrefsHelper2.getBoolean2("PROLICY_READ", false));
        HomeScreen.assertHomeWithTabs(shadowOf(permission).getNextStartedActivity());
    }
}
