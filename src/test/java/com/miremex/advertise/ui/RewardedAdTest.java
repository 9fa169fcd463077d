/*
 * Opens AdActivity with a business_type extra and follows both outcomes of a rewarded ad. A
 * RewardWatcher is registered through CoreUtils before each test to catch AdRewardVerifyEvent, and
 * each test gets its own backend. The success test waits for the ReportSkillAdvertisingEvent call
 * and decodes its body to check the type. The failure test forces AdHelperReward loads to fail, so
 * the screen must finish with no event. tearDown undoes the registration, the forced failure and
 * the backend.
 */
package com.miremex.advertise.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.zalbetia.togetherad.core.helper.AdHelperReward;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.reward.AdRewardVerifyEvent;
import app.core.CoreUtils;
import app.proto.EventReport2;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * The rewarded-ad screen loads an ad for its business type and shows it; watched to its end,
 * the reward is reported to the backend for that type, the screen that asked for it is told
 * (AdRewardVerifyEvent) and the screen closes. When no ad can be had it closes with no reward.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
    private BackendStandIn backend;
    /**
     * A single watcher instance per test, so the same object is registered and unregistered.
     */
    private final RewardWatcher watcher = new RewardWatcher();

    public static class RewardWatcher {
        /**
         * volatile so a value set on another thread is seen by the test thread. It stays null when
         * no reward event arrived.
         */
        public volatile AdRewardVerifyEvent event;

        @Subscribe
        public void onEvent(AdRewardVerifyEvent event) {
            this.event = event;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
        CoreUtils.register(watcher);
    }

    @After
    public void tearDown() {
        CoreUtils.unregister(watcher);
        // null turns the forced load failure off again, clearing the "no ad" failure set by
        // screenClosesWhenNoAdLoads.
        AdHelperReward.failLoads(null);
        PresenterCalls.stopBackend(backend);
    }

    /**
     * Builds the ad screen through create, start and resume, with the given business type in the
     * business_type extra.
     */
    private static AdActivity open(int businessType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class);
        intent.putExtra("business_type", businessType);
        return Robolectric.buildActivity(AdActivity.class, intent).setup().get();
    }

    @Test
    public void watchedAdReportsTheReward() throws Exception {
        AdActivity activity = open(2);

        // No tap is made, so the ad loads, shows and completes by itself. awaitMain polls until
        // the backend has seen the report call.
        assertTrue(PresenterCalls.awaitMain(() -> backend.received.stream().anyMatch(r -> r.func.equals("ReportSkillAdvertisingEvent"))));
        BackendStandIn.Received report = backend.received.stream().filter(r -> r.func.equals("ReportSkillAdvertisingEvent")).findFirst().get();
        // The recorded request bytes are parsed as an EventReport2. Its event field must equal the
        // business type 2 passed to open.
        assertEquals(2, MessageNano.mergeFrom(new EventReport2(), report.req).event);
        assertTrue(watcher.event.success);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenClosesWhenNoAdLoads() {
        AdHelperReward.failLoads("no ad");
        AdActivity activity = open(2);
        // One idle of the main looper runs the failed load's callbacks, after which the screen
        // must already be finishing.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertNull(watcher.event);
    }
}
