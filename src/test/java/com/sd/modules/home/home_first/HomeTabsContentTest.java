/*
 * Resolves the hall, info and leaderboard fragment class names from FragmentNameProvider,
 * instantiates each by reflection through its no-argument constructor, and then hosts a fresh hall
 * fragment in a bare FragmentActivity. After idling the main looper, it checks that the hall's
 * ViewPager adapter has at least two pages and that page 0 is HomeFirstRecommendFragment.
 */
package com.sd.modules.home.home_first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.sd.modules.home.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fragment.nav.FragmentNameProvider;
import app.service.ServiceLocator;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/**
 * The home screen's tabs are made from the fragment names the game service gives, and the
 * first tab holds the recommend and classify pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsContentTest {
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
    public void tabFragmentsAreBuiltAndTheHomeTabHasItsPages() throws Exception {
        FragmentNameProvider names = ServiceLocator.get(FragmentNameProvider.class);
        // Each name must load as a class with a no-argument constructor yielding a Fragment; the
        // name is the assert message so a failure shows which one.
        for (String name : new String[]{names.getHallFName(), names.getInforFName(), names.getLeaderBoardFName()}) {
            Object tab = Class.forName(name).getDeclaredConstructor().newInstance();
            assertTrue(name, tab instanceof Fragment);
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = (Fragment) Class.forName(names.getHallFName()).getDeclaredConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Idling runs the work posted to the main looper so the pager and its adapter exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = home.getView().findViewById(R.id.vHomeFirstVp);
        assertTrue(pager.getAdapter().getCount() >= 2);
        // The cast needs the pager's adapter to be a FragmentPagerAdapter; getItem(0) builds the
        // first page, which must be the recommend page.
        assertEquals(HomeFirstRecommendFragment.class, ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getClass());
    }
}
