/*
 * Starts the app through its home activity and has the shared backend queue a push carrying a
 * StatusResponse with status 2. It then waits until the home screen's fragment manager holds a
 * dialog tagged SingleTextDialog, and checks that the dialog is showing and what its title
 * argument is.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sd.marsgame.HostApplication;
import com.sd.modules.home.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.util.PrefsHelper2;
import app.proto.StatusResponse;
import app.rpc.ext.PresenterCalls;

/**
 * The long link starts with the app (the user service's start, the Mars service bound as the
 * system binds it), and a push the server queues reaches its handler: a ban (303003) shows the
 * account-banned dialog on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = HostApplication.class)
public class LongLinkStartTest {
    @Test
    public void banPushFromTheServerShowsTheBannedDialog() throws Exception {
        PrefsHelper2.putBoolean2("PROLICY_READ", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        StatusResponse ban = new StatusResponse();
        ban.status = 2;
        // The StatusResponse goes out as the push body under command 303003.
        HostApplication.backend.queuePush(303003, ban);

        // The push arrives asynchronously, so awaitMain keeps running main-thread work until the
        // dialog fragment has been added; only then can it be looked up by tag.
        assertTrue(PresenterCalls.awaitMain(() -> home.getSupportFragmentManager().findFragmentByTag("SingleTextDialog") != null));
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("SingleTextDialog");
        assertTrue(dialog.getDialog().isShowing());
        // The title is read from the fragment's arguments, not from a drawn view.
        assertEquals("账号已被封禁", dialog.requireArguments().getString("title"));
    }
}
