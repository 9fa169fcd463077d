/*
 * Two sign-in card tests. signInShowsTheReward clicks sign-in through SignInShareClickListener on
 * an inflated card and checks the success layout. shareBarSavesTheCard opens the card as a
 * SharePictureDialog and clicks its save button. setUp starts the BackendStandIn for both tests
 * through startBackend, which also sets the app's start values. Only the first test queues an
 * answer.
 */
package app.sign.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.miremex.share.dialog.SharePictureDialog;
import com.miremex.sign.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.proto.RoomDetail3;
import app.proto.SignInResponse;
import app.share.model.ShareModel;
import app.signin.model.SignInRecord;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * Sign-in: tapping sign-in sends SignIn to the backend and the card switches to the success
 * layout showing the stones won; the card's share bar saves the card as a picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInRewardTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // the app the manifest names starts the services and the image loader the card uses
        backend = PresenterCalls.startBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void signInShowsTheReward() throws Exception {
        // bonus 30 is expected as the text "+ 30" and continuousDays 3 inside the continue-days
        // text. The fortune fields are set but not asserted.
        SignInResponse answer = new SignInResponse();
        answer.bonus = 30;
        answer.continuousDays = 3;
        answer.fortune = new RoomDetail3();
        answer.fortune.level = 2;
        answer.fortune.date = "12-14";
        backend.answer(".sign.SignExtObj", "SignIn", 0, null, answer);

        View card = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.sign_view_sign_in_dialog, null);
        SharePictureDialog<SignInRecord> dialog = new SharePictureDialog<>();
        // The card is inflated without a parent and handed straight to the listener, so this test
        // shows no dialog.
        SignInPictureCallback callback = new SignInPictureCallback(null);
        new SignInShareClickListener(callback, card, dialog).onClick(card.findViewById(R.id.tvSignIn));

        TextView stones = card.findViewById(R.id.tvStone);
        long end = System.currentTimeMillis() + 15000;
        // The test treats dialog.data being set as the end of the click's work, and waits up to 15
        // seconds for it.
        while (dialog.data == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // SignIn must be the first request the server saw.
        assertEquals("SignIn", backend.received.get(0).func);
        assertEquals(View.VISIBLE, card.findViewById(R.id.clSuccess).getVisibility());
        // The exact text is checked, including the space after the plus.
        assertEquals("+ 30", stones.getText().toString());
        // Only contains is checked, so the words around the day count may change.
        assertTrue(((TextView) card.findViewById(R.id.tvContinueDays)).getText().toString().contains("3"));
    }

    @Test
    public void shareBarSavesTheCard() throws Exception {
        SignInRecord record = new SignInRecord();
        record.signDay = 2;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The permission is granted on the application because saving writes the picture to
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharePictureDialog<ShareModel> dialog = ShowSignInDialogRoutineKt.bindPhotoDialog(
                R.layout.sign_view_sign_in_dialog, record, new FortuneDialogListener(), R.layout.share_view_sign_in, true);
        dialog.show(activity.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();

        // vShareSave, like vWeChat, is looked up in the share module's R.
        dialog.getView().findViewById(com.miremex.share.R.id.vShareSave).performClick();

        // Waits for the toast shown after the picture is saved; the text must match exactly.
        assertTrue(PresenterCalls.awaitMain(() -> "图片已保存到DemoApp目录下".equals(ShadowToast.getTextOfLatestToast())));
    }
}
