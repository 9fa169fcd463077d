/*
 * Builds HomeActivity once the service thread has registered its modules, finds the bottom tab
 * whose icon is the start-game drawable, then posts NetworkStateEvent true and false through
 * CoreUtils and checks the tab's selectedIcon. The true event must leave an SVGADrawable of
 * intrinsic width 100 on a visible view, and the false event must hide that view. Tabs and the
 * decoded animation arrive asynchronously, so the test polls the main looper rather than idling it
 * once.
 */
package com.sd.modules.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGADrawable;
import com.sd.modules.home.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.CoreUtils;
import app.download.core.NetworkStateEvent;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceManager;
import backend.BackendStandIn;
import home.widget.BottomTabItem;

/**
 * While downloads run (the download manager posts NetworkStateEvent), the start-game tab of
 * the home screen plays the download_game.svga animation; when they end it is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTabAnimationTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void startGameTabPlaysTheDownloadAnimation() throws Exception {
        // the modules are registered on the service thread
        CountDownLatch modules = new CountDownLatch(1);
        // Posting a no-op to the service handler and waiting for it means every task queued before
        // it, module registration included, has run; await returns after 30 seconds either way.
        ServiceManager.getInstance().getServiceHandler().post(modules::countDown);
        modules.await(30, TimeUnit.SECONDS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.vHomeCenterBottomTab);
        // Polls up to 500 times, sleeping 20 ms and advancing the main looper by a second each
        // pass, until the tab layout has tabs; the sleep gives background threads time while the
        // looper advance runs posted work.
        for (int i = 0; i < 500 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        BottomTabItem startGame = null;
        // Picks the tab by its icon resource rather than by position, reading tabItems with the
        // same indexes as the TabLayout; the last match wins.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (home.tabItems.get(i).iconRes == R.drawable.home_main_bottom_bar_start_game) {
                startGame = (BottomTabItem) tabs.getTabAt(i).getCustomView();
            }
        }

        CoreUtils.post(new NetworkStateEvent(true));
        // Copied into an effectively final local so the lambda below can read it.
        BottomTabItem tab = startGame;
        // Robolectric runs the looping animation to its end when the looper idles, so the test
        // checks the decoded movie set on the tab's animation view and that view's visibility.
        assertTrue(PresenterCalls.awaitMain(() -> tab.selectedIcon != null && tab.selectedIcon.getDrawable() != null));
        assertTrue(tab.selectedIcon.getDrawable() instanceof SVGADrawable);
        assertEquals(100, tab.selectedIcon.getDrawable().getIntrinsicWidth()); // download_game.svga's viewBox
        assertEquals(View.VISIBLE, tab.selectedIcon.getVisibility());

        // Hiding needs only one idle of the main looper, with no wait on background work.
        CoreUtils.post(new NetworkStateEvent(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tab.selectedIcon.getVisibility());
    }
}
