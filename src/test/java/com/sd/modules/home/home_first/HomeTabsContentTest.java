/*
 * Builds the home tab fragments from the names FragmentNameProvider gives and checks their
 * content, with a backend served per test. One test checks that the hall fragment holds the
 * recommend page first. The other follows the activity float. It shows three floating windows from
 * the backend with a dot each. After a pause and resume it reloads off the main thread, and the
 * list the pager reads changes only once the main thread runs.
 */
package com.sd.modules.home.home_first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.sd.modules.home.R;
import com.sd.modules.home.widget.ActivityFloatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.fragment.nav.FragmentNameProvider;
import app.proto.FloatingWindow;
import app.proto.GetFloatingWindowListResponse;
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

    /**
     * Builds a response with one window per id, in the given order.
     */
    private static GetFloatingWindowListResponse windows(int... ids) {
        GetFloatingWindowListResponse list = new GetFloatingWindowListResponse();
        list.infoList = new FloatingWindow[ids.length];
        for (int i = 0; i < ids.length; i++) {
            list.infoList[i] = new FloatingWindow();
            list.infoList[i].floatingWindowId = ids[i];
            list.infoList[i].resourceUrl = "";
        }
        return list;
    }

    /**
     * The ids are widened to Long so the list equals List.of(1L, ...); a list of Integer would
     * never be equal.
     */
    private static List<Long> ids(List<FloatingWindow> windows) {
        List<Long> ids = new ArrayList<>();
        for (FloatingWindow window : windows) {
            ids.add((long) window.floatingWindowId);
        }
        return ids;
    }

    /**
     * The home tab's activity float shows the backend's floating windows as pages with a dot
     * each, and loads them again on every resume: the load runs off the main thread, and the list
     * the pager reads changes only on it, where the changed list is then shown.
     */
    @Test
    public void activityFloatShowsAChangedListOnResumeFromTheMainThread() throws Exception {
        backend.answer(".activity.ActivityExtObj", "GetFloatingWindowList", 0, null, windows(1, 2, 3));
        FragmentNameProvider names = ServiceLocator.get(FragmentNameProvider.class);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The fragment is made by reflection through its no-argument constructor, and commitNow
        // attaches it at once, so getView is non-null on the next line.
        Fragment home = (Fragment) Class.forName(names.getHallFName()).getDeclaredConstructor().newInstance();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ActivityFloatView float_ = home.getView().findViewById(R.id.vActivityFloatView);
        ViewPager pager = float_.findViewById(R.id.vVp);
        LinearLayout dots = float_.findViewById(R.id.vIndicatorLayout);
        // Waits until the first load has filled both the pager (3 pages) and the indicator (3
        // dots).
        assertTrue(PresenterCalls.awaitMain(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3
                && dots.getChildCount() == 3));
        // Holding this adapter lets the later checks show that the same adapter is updated rather
        // than replaced.
        ActivityFloatView.ImagePagerAdapter adapter = (ActivityFloatView.ImagePagerAdapter) pager.getAdapter();

        // The new answer, with reversed order 5 then 4, is registered before the resume so that
        // the reload receives it.
        backend.answer(".activity.ActivityExtObj", "GetFloatingWindowList", 0, null, windows(5, 4));
        // Counts the loads so far, so the loop below waits for exactly one more.
        long loads = backend.received.stream().filter(r -> r.func.equals("GetFloatingWindowList")).count();
        // Pausing and resuming is what triggers the reload.
        controller.pause().resume();
        long end = System.currentTimeMillis() + 15000;
        // The main looper is never idled here, so the count can only rise if the load runs off the
        // main thread; the wait is capped at 15 seconds.
        while (backend.received.stream().filter(r -> r.func.equals("GetFloatingWindowList")).count() == loads
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The answer is in and the main thread has not run since: the pager's list is the old one.
        Thread.sleep(500);
        // Read right after the answer came in; the old ids 1, 2, 3 mean the result has not yet
        // been applied off the main thread.
        assertEquals(List.of(1L, 2L, 3L), ids(adapter.getUrls()));
        // awaitMain lets the main thread run, after which both the pager and the dots show two
        // entries.
        assertTrue(PresenterCalls.awaitMain(() -> pager.getAdapter().getCount() == 2 && dots.getChildCount() == 2));
        assertEquals(List.of(5L, 4L), ids(adapter.getUrls()));
        // The float stays visible after the list changes.
        assertEquals(View.VISIBLE, float_.getVisibility());
    }

    @Test
    public void tabFragmentsAreBuiltAndTheHomeTabHasItsPages() throws Exception {
        FragmentNameProvider names = ServiceLocator.get(FragmentNameProvider.class);
        // Each name must be a class with a public no-argument constructor that yields a Fragment;
        // the name doubles as the assertion message.
        for (String name : new String[]{names.getHallFName(), names.getInforFName(), names.getLeaderBoardFName()}) {
            Object tab = Class.forName(name).getDeclaredConstructor().newInstance();
            assertTrue(name, tab instanceof Fragment);
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = (Fragment) Class.forName(names.getHallFName()).getDeclaredConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Runs posted main-thread work so the pager and its adapter are set up before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = home.getView().findViewById(R.id.vHomeFirstVp);
        assertTrue(pager.getAdapter().getCount() >= 2);
        // getItem(0) asks the FragmentPagerAdapter to create the first page, which must be the
        // recommend fragment.
        assertEquals(HomeFirstRecommendFragment.class, ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getClass());
    }
}
