/*
 * Checks the real-name gate before room creation, and the real-name screen, against a per-test
 * backend and a user logged in during setUp. tapCreateAndAwait opens RoomCreateActivity, taps
 * create, and waits until a fragment tagged with the dialog class's simple name has a view. sent
 * looks for any received request by function name. assertVerifiedAsTyped decodes the first
 * UserVerified request and compares it with the typed fields.
 */
package com.sd.modules.common.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.protobuf.nano.MessageNano;
import com.miremex.room_create.RoomCreateActivity;
import com.sd.modules.common.R;
import com.sd.modules.user.ui.auth.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.proto.EmptyResponse;
import app.proto.RealNameInfo;
import app.proto.RealNameInfo2;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.storage.MmkvStore;
import app.user.UserService;
import backend.BackendStandIn;

/**
 * Creating a room first asks the backend for the user's real-name state. An unverified user
 * gets the real-name dialog, whose typed name and ID number go to the backend; a verified minor
 * with no play time left gets the anti-addiction reminder. Neither reaches the room creation.
 * The real-name screen's form sends its typed name and ID number the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RealNameGateTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
        // The login happens before any screen is built, so the requests these screens send carry
        // it.
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        // Granted at the application level through the shadow before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    /**
     * The one-element array lets the lambda hand the found fragment back out. awaitMain's result
     * is not checked here, so on timeout the caller gets the last lookup, which may be null.
     */
    private Fragment tapCreateAndAwait(Class<?> dialog) throws Exception {
        RoomCreateActivity activity = Robolectric.buildActivity(RoomCreateActivity.class).setup().get();
        activity.findViewById(com.miremex.R.id.vGameCreateRoom).performClick();
        Fragment[] shown = new Fragment[1];
        PresenterCalls.awaitMain(() -> (shown[0] = activity.getSupportFragmentManager()
                .findFragmentByTag(dialog.getSimpleName())) != null && shown[0].getView() != null);
        return shown[0];
    }

    private boolean sent(String func) {
        // Matches on the function name only, across every request received in this test.
        return backend.received.stream().anyMatch(r -> r.func.equals(func));
    }

    @Test
    public void unverifiedUserIsAskedForRealName() throws Exception {
        // An answer with every field at its default is the unverified case, unlike the minor test,
        // which sets isReal.
        backend.answer(".user.UserExtObj", "FetchUserVerifiedInfo", 0, null, new RealNameInfo2());
        backend.answer(".user.UserExtObj", "UserVerified", 0, null, new EmptyResponse());

        Fragment dialog = tapCreateAndAwait(RealNameDialog.class);
        ((EditText) dialog.requireView().findViewById(R.id.vDialogStatusName)).setText("张三");
        ((EditText) dialog.requireView().findViewById(R.id.vDialogStatusNumber)).setText("110101200001011234");
        dialog.requireView().findViewById(R.id.vDialogRealNameYes).performClick();

        // The dialog leaving the fragment manager is the sign the submit has finished.
        assertTrue(PresenterCalls.awaitMain(() -> !dialog.isAdded()));
        assertVerifiedAsTyped();
        // The gate must stop the flow, so no CreateRoom request may appear.
        assertFalse(sent("CreateRoom"));
    }

    @Test
    public void realNameScreenSendsTheTypedNameAndId() throws Exception {
        backend.answer(".user.UserExtObj", "UserVerified", 0, null, new EmptyResponse());

        AuthActivity screen = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ((EditText) screen.findViewById(com.sd.modules.user.R.id.etName)).setText("张三");
        ((EditText) screen.findViewById(com.sd.modules.user.R.id.etID)).setText("110101200001011234");
        screen.findViewById(com.sd.modules.user.R.id.tvCommit).performClick();

        View finish = screen.findViewById(com.sd.modules.user.R.id.tvFinish);
        // tvFinish turning visible is what marks the commit as done.
        assertTrue(PresenterCalls.awaitMain(() -> finish.getVisibility() == View.VISIBLE));
        assertVerifiedAsTyped();
    }

    private void assertVerifiedAsTyped() throws Exception {
        // findFirst().get() throws NoSuchElementException if no UserVerified request arrived.
        RealNameInfo verified = MessageNano.mergeFrom(new RealNameInfo(), backend.received.stream()
                .filter(r -> r.func.equals("UserVerified")).findFirst().get().req);
        assertEquals("张三", verified.realName);
        assertEquals("110101200001011234", verified.idNumber);
    }

    @Test
    public void minorWithoutPlayTimeGetsTheAntiAddictionReminder() throws Exception {
        // Stored before the tap; the dialog is expected to show exactly this stored text.
        MmkvStore.INSTANCE.putString("anti_addiction_notice", "未成年人每日限玩1小时");
        RealNameInfo2 minor = new RealNameInfo2();
        // Verified, aged 15 and with zero play duration: the verified minor with no time left that
        // the class comment describes.
        minor.isReal = true;
        minor.age = 15;
        minor.playDuration = 0L;
        backend.answer(".user.UserExtObj", "FetchUserVerifiedInfo", 0, null, minor);

        Fragment dialog = tapCreateAndAwait(AddictedRemindDialog.class);

        assertEquals("未成年人每日限玩1小时", ((TextView) dialog.requireView()
                .findViewById(R.id.vDialogAntiAddictionNotice)).getText().toString());
        assertFalse(sent("CreateRoom"));
    }
}
