/*
 * Checks UpdateChecker.checkVersion against a scripted GetLastVersion answer. setUp fills the
 * BaseApp and CoreValue statics and initializes MMKV before anything uses them. The test runs the
 * check in a bare FragmentActivity and polls for a VersionUpdateDialog tagged with its simple
 * class name. It then asserts the version sent, and the dialog's message and download URL.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.app.BaseApp;
import com.google.protobuf.nano.MessageNano;
import com.miremex.version.VersionUpdateDialog;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.core.CoreValue;
import app.proto.AppUpdateInfo;
import app.proto.VersionInfo;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/** App update: the version check asks the backend and offers the newer version. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UpdateOfferTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        CoreValue.app = BaseApp.gContext;
        CoreValue.version = CoreValue.versionName = "1.0"; // as the app sets them at start
        backend = PresenterCalls.serveBackend();
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        AppUpdateInfo answer = new AppUpdateInfo();
        answer.hasInstall = 1;
        answer.version = "2.0.0";
        answer.remark = "新版本";
        // remark and pkg are what the dialog must show as message and apkUrl.
        answer.pkg = "http://127.0.0.1/app.apk";
        backend.answer(".version.VersionExtObj", "GetLastVersion", 0, null, answer);

        // Overrides the "1.0" from setUp; the request must carry "1.0.0", so the "-SNAPSHOT"
        // suffix is expected to be dropped before sending.
        CoreValue.versionName = "1.0.0-SNAPSHOT";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Every callback is a no-op; the outcome is observed through the dialog instead.
        UpdateChecker.UpdateCallback callback = new UpdateChecker.UpdateCallback() {
            public void onStart() {}
            public void onNotInstalled() {}
            public void onCancel() {}
            public void onError(String message) {}
        };
        new UpdateChecker().checkVersion(callback, activity);

        VersionUpdateDialog dialog = null;
        long end = System.currentTimeMillis() + 15000;
        // Each round runs 100 ms of looper time and a 10 ms real sleep; findFragmentByTag returns
        // null until the dialog is added, for up to 15 s.
        while (dialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            dialog = (VersionUpdateDialog) activity.getSupportFragmentManager()
                    .findFragmentByTag(VersionUpdateDialog.class.getSimpleName());
        }
        assertEquals("GetLastVersion", backend.received.get(0).func);
        VersionInfo sent = MessageNano.mergeFrom(new VersionInfo(), backend.received.get(0).req);
        assertEquals("1.0.0", sent.version);
        assertNotNull(dialog);
        assertEquals("新版本", dialog.message);
        assertEquals("http://127.0.0.1/app.apk", dialog.apkUrl);
    }
}
