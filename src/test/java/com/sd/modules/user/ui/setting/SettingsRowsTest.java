/*
 * Signs a user in, answers FetchUserSettings with an empty Setting, and opens the settings screen,
 * waiting until it has made a backend request. Clicking the content-push row must start
 * ContentPushActivity. Clicking the logout button must leave the settings activity finishing.
 */
package com.sd.modules.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sd.modules.user.R;
import com.sd.modules.user.ui.contentpush.ContentPushActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.proto.Setting;
import app.proto.SettingMessage;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;

/** The settings rows the screen's own onClick handles act: content push opens its screen, logout closes settings. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsRowsTest {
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
    public void contentPushOpensAndLogoutClosesSettings() throws Exception {
        // Login result for uid 7 with a token, so the settings screen starts as a signed-in
        // user's.
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        SettingMessage answer = new SettingMessage();
        answer.setting = new Setting();
        backend.answer(".user.UserExtObj", "FetchUserSettings", 0, null, answer);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waits through PresenterCalls.awaitMain until the backend has recorded a request, so the
        // screen's start-up fetch has gone out before any row is clicked.
        assertTrue(PresenterCalls.awaitMain(() -> !backend.received.isEmpty()));

        screen.findViewById(R.id.vHomeMeContentPush).performClick();
        // getNextStartedActivity pops the latest intent the activity started and returns null if
        // there is none, so next.getComponent() throws if the row started nothing.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContentPushActivity.class.getName(), next.getComponent().getClassName());

        screen.findViewById(R.id.vHomeMeLogoutBtn).performClick();
        assertTrue(screen.isFinishing());
    }
}
