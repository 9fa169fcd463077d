/*
 * Checks that a splash ad sent in the common settings is shown on the following start. The backend
 * answers GetCommonInfo with a PageInfo whose image URL is served by the same local backend. A
 * first splash runs until it starts something. PROLICY_READ is then set so that a second splash
 * goes straight on. That second splash must hold the URL, show ivAD, and show its skip label
 * counted down to zero.
 */
package com.miremex.advertise.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.miremex.advertise.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.util.PrefsHelper2;
import app.proto.PageInfo;
import app.proto.SettingsRsp;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/** The splash ad the server sends with the common settings shows on the next start's splash. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SplashAdTest {
    @Test
    public void serverAdShowsOnTheNextStart() throws Exception {
        BackendStandIn backend = PresenterCalls.serveBackend();
        SettingsRsp settings = new SettingsRsp();
        settings.advertisingInfo = new PageInfo();
        // The image URL uses the backend's own port, so the image request stays on the local
        // machine.
        settings.advertisingInfo.resourceUrl = "http://127.0.0.1:" + backend.getPort() + "/ad.png";
        settings.advertisingInfo.advertisingId = 7;
        backend.answer(".user.UserExtObj", "GetCommonInfo", 0, null, settings);

        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Only the fact that the first splash starts something is checked; which screen it starts
        // does not matter here.
        assertNotNull(HomeScreen.nextStarted(first));
        PrefsHelper2.putBoolean2("PROLICY_READ", true);

        WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNotNull(HomeScreen.nextStarted(next));
        // resourceUrl on the second splash must equal the URL the first start received from the
        // server.
        assertEquals(settings.advertisingInfo.resourceUrl, next.resourceUrl);
        // the ad's countdown ran to its end before home opened
        assertEquals("跳过  0s", ((TextView) next.findViewById(R.id.vTvSkip)).getText().toString());
        assertEquals(View.VISIBLE, next.findViewById(R.id.ivAD).getVisibility());
        PresenterCalls.stopBackend(backend);
    }
}
