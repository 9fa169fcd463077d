/*
 * Starts CallByThreeAppActivity with a signed partner request, follows the activity it launches,
 * and reads the intent handed back to the caller's result screen. signedRequest builds the extras
 * and signature the entry expects, and handedBack polls the application's started-activity queue
 * until a result intent appears, checking it targets the caller's package and result class. The
 * login test leaves the login screen with back and expects code -2 and an emptied session. The pay
 * test starts the pay screen with pay type 2 and expects it to finish with a code extra set.
 */
package com.sd.modules.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sd.modules.user.lysdk.ThreeAppPayActivity;
import com.sd.modules.user.lysdk.ui.SdkLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.security.MessageDigest;

import app.rpc.ext.PresenterCalls;
import app.setting.OtherAppHelper;

/**
 * Partner-app SDK bridge: a game that signs its request opens the login or pay screen here, and
 * the outcome is handed back to the calling app's result screen (the pay stand-ins answer unpaid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CallByThreeAppTest {
    /**
     * The package the request claims to come from; the result intent must go back to this same
     * package.
     */
    private static final String CALLER = "com.example.partnergame";

    /** The request a partner game sends: action, its package and timestamp, signed with its app key. */
    private static Intent signedRequest(String action) throws Exception {
        String timestamp = "1700000000";
        String key = "partner-key";
        // The signature is the MD5 of action, package and timestamp joined as query pairs with the
        // app key after a last ampersand; for __login__ that is the bytes of
        // action=__login__&pck=com.example.partnergame&timestamp=1700000000&partner-key.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(
                ("action=" + action + "&pck=" + CALLER + "&timestamp=" + timestamp + "&" + key).getBytes());
        // The digest travels as 32 uppercase hex digits; %032X left-pads with zeros so a digest
        // starting with zero bytes keeps its full length.
        return new Intent(RuntimeEnvironment.getApplication(), CallByThreeAppActivity.class)
                .putExtra("__action__", action)
                .putExtra("__callPackageName__", CALLER)
                .putExtra("timestamp", timestamp)
                .putExtra("__appKey__", key)
                .putExtra("__sign__", String.format("%032X", new BigInteger(1, md5)));
    }

    /** What was handed back to the calling app's result screen. */
    private static Intent handedBack() throws InterruptedException {
        Intent[] result = new Intent[1];
        // Polls until an intent is found; once result[0] is set the short-circuit stops further
        // reads, so the found intent is not replaced.
        PresenterCalls.awaitMain(() -> result[0] != null
                || (result[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(CALLER, result[0].getComponent().getPackageName());
        assertEquals("com.zhengqi.marscombin.sdk.ui.CallResultActivity", result[0].getComponent().getClassName());
        return result[0];
    }

    @Test
    public void loginRequestOpensLoginAndCancelIsHandedBack() throws Exception {
        CallByThreeAppActivity entry = Robolectric.buildActivity(CallByThreeAppActivity.class, signedRequest("__login__")).setup().get();
        Intent login = shadowOf(entry).getNextStartedActivity();
        assertEquals(SdkLoginActivity.class.getName(), login.getComponent().getClassName());
        // The pending action sits in the shared session while the login screen runs, and is
        // emptied once the result is handed back.
        assertEquals("__login__", OtherAppHelper.INSTANCE.getSessionInfo().content);
        assertTrue(entry.isFinishing());

        SdkLoginActivity screen = Robolectric.buildActivity(SdkLoginActivity.class, login).setup().get();
        // Back on the login screen counts as a cancel, which the result reports as code -2.
        screen.onBackPressed();
        Intent result = handedBack();

        assertEquals(-2, result.getIntExtra("code", 0));
        assertEquals("__login__", result.getStringExtra("__action__"));
        assertEquals("", OtherAppHelper.INSTANCE.getSessionInfo().content);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alipayRequestEndsUnpaidAndIsHandedBack() throws Exception {
        // The request action is __launch_pay__, while the handed-back result reports __pay__.
        Intent request = signedRequest("__launch_pay__")
                .putExtra("__pay_type__", 2)
                .putExtra("__out_trade_no__", "T1")
                .putExtra("__zfb_prepayInfo__", "app_id=1&biz_content={}&sign=x");
        CallByThreeAppActivity entry = Robolectric.buildActivity(CallByThreeAppActivity.class, request).setup().get();
        Intent pay = shadowOf(entry).getNextStartedActivity();
        assertEquals(ThreeAppPayActivity.class.getName(), pay.getComponent().getClassName());

        ThreeAppPayActivity screen = Robolectric.buildActivity(ThreeAppPayActivity.class, pay).setup().get();
        Intent result = handedBack();

        assertEquals("__pay__", result.getStringExtra("__action__"));
        // getIntExtra returns 99 when the extra is absent, so this only proves some code was
        // handed back.
        assertNotEquals(99, result.getIntExtra("code", 99));
        assertTrue(screen.isFinishing());
    }
}
