/*
 * Polling helpers for the start tests, which wait on the paused Robolectric main looper until a
 * screen appears. nextStarted waits for the next activity a given activity launches.
 * assertHomeWithTabs builds that home activity, waits until its bottom TabLayout has tabs, and
 * expects exactly five.
 */
package com.miremex.advertise.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.sd.modules.home.R;
import com.sd.modules.home.ui.HomeActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Waiting for the start's screens in the start tests. The app keeps process-wide state (ARouter,
 * services, preferences), so each start test is a class of its own, run in a fresh JVM.
 */
final class HomeScreen {
    private HomeScreen() {
    }

    /** The next activity the given one starts, while the splash delays and requests run. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        // Each round sleeps 20 ms of real time so background threads can post back, then advances
        // the looper clock by 1 s so posted delays expire. After 500 rounds (about 10 s real time,
        // 500 s of looper time) the method returns null.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Opens the home screen the intent names and checks its bottom tabs. */
    static void assertHomeWithTabs(Intent intent) throws InterruptedException {
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TabLayout tabs = home.findViewById(R.id.vHomeCenterBottomTab);
        // The tabs are filled after setup, so their count is polled with the same 500 rounds. If
        // tabs never appear, the loop ends and the assertion reports 0.
        for (int i = 0; i < 500 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // home, battle (or news), start game, ranking, me
        assertEquals(5, tabs.getTabCount());
    }
}
