/*
 * Opens the push-settings screen with a default PushSettingInfo, clicks the reply switch, and
 * checks both halves of the round trip. The backend must receive a SaveUserSettings request whose
 * SettingWrapper has notifyReplayEnable set to 1. Leaving the screen must post a CallbackHolder
 * event whose settings have replyMe true. The backend is served before each test and stopped after
 * it, and SettingsWatcher is registered on the event bus through CoreUtils only while the test
 * runs.
 */
package com.sd.modules.user.ui.messagepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.google.protobuf.nano.MessageNano;
import com.sd.modules.user.R;
import com.sd.modules.user.ui.messagepush.entity.PushSettingInfo;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.CoreUtils;
import app.proto.SettingWrapper;
import app.user.room.callback.CallbackHolder;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/** A push switch is saved on the server and handed back to the settings screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MessagePushSwitchTest {
    private BackendStandIn backend;

    /**
     * Event-bus subscriber that keeps the settings object from the last CallbackHolder posted;
     * volatile, so a write made on the posting thread is seen by the test thread's later read.
     */
    public static class SettingsWatcher {
        public volatile PushSettingInfo got;

        @Subscribe
        public void onEvent(CallbackHolder event) {
            got = event.callback;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void replySwitchIsSavedAndHandedBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagePushActivity.class)
                .putExtra("user_push_data", new PushSettingInfo());
        MessagePushActivity screen = Robolectric.buildActivity(MessagePushActivity.class, intent).setup().get();
        SettingsWatcher watcher = new SettingsWatcher();
        CoreUtils.register(watcher);

        ((Switch) screen.findViewById(R.id.vHomeMeReplyMeSwitchBtn)).performClick();
        // The save request goes out asynchronously, so the loop drains the main looper and sleeps
        // 10 ms until the backend has recorded a request or 15 s have passed; if nothing arrives,
        // received.get(0) below fails the test.
        long end = System.currentTimeMillis() + 15000;
        while (backend.received.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("SaveUserSettings", backend.received.get(0).func);
        // The recorded body is nano-protobuf bytes, so merging them into a fresh SettingWrapper
        // decodes the setting the screen sent.
        SettingWrapper sent = MessageNano.mergeFrom(new SettingWrapper(), backend.received.get(0).req);
        assertEquals(1, sent.setting.notifyReplayEnable);

        // Runs the main looper for a fixed 5 s rather than until a condition, so that work queued
        // after the save has run on the main thread before the back press.
        end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The back press is what makes the screen hand the settings back; idling the looper
        // delivers the resulting event before watcher.got is read.
        screen.onBackPressedSupport();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(watcher.got);
        assertTrue(watcher.got.replyMe);
        CoreUtils.unregister(watcher);
    }
}
