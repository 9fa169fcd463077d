/*
 * Types a redemption code, taps the redeem button and waits for CodeConfirmDialog to appear. The
 * test then checks that the lookup request carried the typed code and that the dialog's "content"
 * argument is the description from the server's answer. The FetchExchangeCodeInfo answer is
 * registered before the screen is built, so the reply already exists whenever the lookup arrives.
 */
package com.sd.modules.user.ui.redemption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.protobuf.nano.MessageNano;
import com.sd.modules.user.R;
import com.sd.modules.user.dialog.CodeConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.proto.CodeInfo;
import app.proto.FetchExchangeCodeInfoResponse;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/** A redemption code is looked up on the server and the confirmation shows what it gives. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RedeemCodeTest {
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
    public void codeIsLookedUpAndConfirmed() throws Exception {
        FetchExchangeCodeInfoResponse answer = new FetchExchangeCodeInfoResponse();
        answer.code = "GIFT2024";
        answer.des = "7 days VIP";
        // Registers the reply for the lookup call under its object and function names; the
        // dialog's content is expected to come from answer.des.
        backend.answer(".activity.ActivityExtObj", "FetchExchangeCodeInfo", 0, null, answer);
        RedemptionActivity screen = Robolectric.buildActivity(RedemptionActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.vHomeRedemptionEdit)).setText("GIFT2024");
        screen.findViewById(R.id.vHomeRedemptionTv).performClick();
        long end = System.currentTimeMillis() + 15000;
        CodeConfirmDialog dialog = null;
        // Polls every 10 ms for up to 15 s, draining the main looper each time, until the fragment
        // manager holds a fragment tagged with CodeConfirmDialog's simple class name; if none
        // appears, dialog stays null and assertNotNull fails.
        while (dialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            dialog = (CodeConfirmDialog) screen.getSupportFragmentManager().findFragmentByTag(CodeConfirmDialog.class.getSimpleName());
        }

        // Decodes the first recorded request body as a nano-protobuf CodeInfo, to check that the
        // code sent matches the text typed into the edit field.
        assertEquals("GIFT2024", MessageNano.mergeFrom(new CodeInfo(), backend.received.get(0).req).code);
        assertNotNull(dialog);
        assertEquals("7 days VIP", dialog.getArguments().getString("content"));
    }
}
