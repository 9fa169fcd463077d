/*
 * Drives two login paths against BackendStandIn: VerificationCodePresenter.login for phone and SMS
 * code, and LoginByPhoneActivity in mode 2 for account and password. Each test registers the login
 * answer first and triggers the login. It then waits until UserService reports a session and
 * decodes the request to check what was sent. The password test publishes a generated RSA public
 * key through the backend.publicKey system property.
 */
package app.user.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.protobuf.nano.MessageNano;
import com.sd.modules.user.R;
import com.sd.modules.user.login.LoginByPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;

import javax.crypto.Cipher;

import app.proto.IdOrPhoneLoginRequest;
import app.proto.LoginResponse;
import app.proto.PhoneSmsLoginRequest;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/** Logging in with the phone number and SMS code, or with account and password, through the backend stores the session. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SmsCodeLoginTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
        // Cleared after every test so the published key does not leak into later tests in the same
        // JVM.
        System.clearProperty("backend.publicKey");
    }

    @Test
    public void smsCodeLoginStoresTheSession() throws Exception {
        LoginResponse answer = new LoginResponse();
        answer.loginType = 1;
        answer.loginToken = "token-42";
        answer.userId = 42L;
        backend.answer("mizacommon.uauth.AuthExtObj", "GetLoginWithPhoneSMS", 0, null, answer);
        UserService users = ServiceLocator.getService(UserService.class);

        // The number is passed without a prefix; the sent request must carry it with "86" in
        // front.
        new VerificationCodePresenter().login("13800138000", "123456");
        long end = System.currentTimeMillis() + 15000;
        // Polls isLogin for up to 15 s, idling the main looper between 10 ms sleeps.
        while (!users.isLogin() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        PhoneSmsLoginRequest sent = MessageNano.mergeFrom(new PhoneSmsLoginRequest(), backend.received.get(0).req);
        assertEquals("8613800138000", sent.phone);
        assertEquals("123456", sent.smsCode);
        assertTrue(users.isLogin());
        assertEquals("token-42", users.getUserSession().getToken());
        assertEquals(42L, users.getUserSession().getUid());
    }

    @Test
    public void passwordLoginSendsTheEncryptedPasswordAndStoresTheSession() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair(); // the server's key pair
        // Only the public key is published, as Base64 with no line breaks; the private key stays
        // here to decrypt what the app sends.
        System.setProperty("backend.publicKey", Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        LoginResponse answer = new LoginResponse();
        answer.loginType = 2;
        answer.loginToken = "token-43";
        answer.userId = 43L;
        backend.answer("mizacommon.uauth.AuthExtObj", "GetIdOrPhoneLogin", 0, null, answer);
        UserService users = ServiceLocator.getService(UserService.class);

        // key_login_mode 2 opens the account and password form whose views are filled below.
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class,
                new Intent().putExtra("key_login_mode", 2)).setup().get();
        ((CheckBox) login.findViewById(R.id.vLoginCheckBox)).setChecked(true);
        ((EditText) login.findViewById(R.id.vLoginAccountEt)).setText("10043");
        ((EditText) login.findViewById(R.id.vLoginPwdEt)).setText("abc12345");
        // Resets ClickGuard's last click time so the button click below is not dropped as coming
        // too soon after an earlier one.
        app.common.util.ClickGuard.lastClickTime = 0;
        login.findViewById(R.id.vLoginAccountBtn).performClick();

        // Waits for both a stored session and the activity finishing.
        assertTrue(PresenterCalls.awaitMain(() -> users.isLogin() && login.isFinishing()));
        byte[] req = backend.received.stream().filter(r -> r.func.equals("GetIdOrPhoneLogin")).findFirst().get().req;
        IdOrPhoneLoginRequest sent = MessageNano.mergeFrom(new IdOrPhoneLoginRequest(), req);
        assertEquals("10043", sent.value);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        // Decrypting with the private key under PKCS#1 padding must give back the typed password,
        // so the app encrypted it with the published public key.
        assertEquals("abc12345", new String(rsa.doFinal(Base64.decode(sent.password, Base64.DEFAULT)), "UTF-8"));
        // sign must be the MD5 of the Base64 ciphertext string as 32 lowercase hex digits. Signum
        // 1 makes BigInteger treat the digest as unsigned, and %032x restores leading zeros.
        byte[] digest = MessageDigest.getInstance("MD5").digest(sent.password.getBytes("UTF-8"));
        assertEquals(String.format("%032x", new java.math.BigInteger(1, digest)), sent.sign);
        assertEquals("token-43", users.getUserSession().getToken());
        assertEquals(43L, users.getUserSession().getUid());
    }
}
