/*
 * Covers two paths into the WeChat share: ShareHelper.doShare for a page link, and the sign-in
 * card's picture dialog. Both end on the toast the WeChat share shows, which the tests read
 * through ShadowToast. The first test sets the app context itself. The second runs under
 * BaseApplication and grants write-storage permission so the card can be saved before it is
 * shared.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.app.BaseApp;
import com.miremex.share.dialog.SharePictureDialog;
import com.miremex.sign.R;
import com.qualara.social.tecent.share.wx.ShareWX;
import com.sd.marsgame.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.rpc.ext.PresenterCalls;
import app.share.model.ShareModel;
import app.sign.dialog.FortuneDialogListener;
import app.sign.dialog.ShowSignInDialogRoutineKt;
import app.signin.model.SignInRecord;
import lib.sdk.social.base.share.SharePlatform;
import social.share.ShareManager;

/**
 * Sharing a page to WeChat builds the share and hands it to the WeChat share, which tells the
 * user that WeChat is not installed here; a picture card's share (the sign-in card) reloads the saved
 * card and reaches the WeChat share the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ShareToWeChatTest {
    @Test
    public void pageShareGoesToWeChat() {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        app.core.CoreValue.app = BaseApp.gContext; // as the app sets them at start
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] done = new boolean[1];

        // The arguments are a title, a text, an empty image, the link, 3, the platform, 2, and a
        // callback that records completion. The two numbers are passed as they stand.
        ShareHelper.INSTANCE.doShare(activity, "Retro night", "play together", "", "http://127.0.0.1/share/1",
                3, SharePlatform.WECHAT, 2, () -> done[0] = true);
        // One idle runs the posted work. Afterwards the share manager holds a ShareWX, which shows
        // the WeChat path was taken.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(done[0]);
        assertTrue(ShareManager.SingletonHolder.INSTANCE.shareImpl instanceof ShareWX);
        assertEquals("App not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(application = BaseApplication.class) // the app the manifest names: it sets up the image loader
    public void signInCardShareGoesToWeChat() throws Exception {
        SignInRecord record = new SignInRecord();
        record.signDay = 2;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The card is written to storage before it is shared, so the permission is granted before
        // the dialog opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Builds the dialog from the sign-in layout and the share layout; the final true is passed
        // as it stands.
        SharePictureDialog<ShareModel> dialog = ShowSignInDialogRoutineKt.bindPhotoDialog(R.layout.sign_view_sign_in_dialog,
                record, new FortuneDialogListener(), R.layout.share_view_sign_in, true);
        dialog.show(activity.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();

        // vWeChat comes from the share module's R, not the sign module's, because the share bar
        // belongs to SharePictureDialog.
        dialog.getView().findViewById(com.miremex.share.R.id.vWeChat).performClick();

        // awaitMain is used instead of a single idle, because the toast may come only after later
        // looper rounds.
        assertTrue(PresenterCalls.awaitMain(() -> "App not installed".equals(ShadowToast.getTextOfLatestToast())));
    }
}
