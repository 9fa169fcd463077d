package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.app.BaseApp;
import com.qualara.social.tecent.share.wx.ShareWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import lib.sdk.social.base.share.SharePlatform;
import social.share.ShareManager;

/**
 * J52: sharing a page to WeChat builds the share and hands it to the WeChat share, which tells the
 * user that WeChat is not installed here.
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

        ShareHelper.INSTANCE.doShare(activity, "Retro night", "play together", "", "http://127.0.0.1/share/1",
                3, SharePlatform.WECHAT, 2, () -> done[0] = true);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(done[0]);
        assertTrue(ShareManager.SingletonHolder.INSTANCE.shareImpl instanceof ShareWX);
        assertEquals("App not installed", ShadowToast.getTextOfLatestToast());
    }
}
