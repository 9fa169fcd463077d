package app.user.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.proto.LoginResponse;
import app.proto.PhoneSmsLoginRequest;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/** J33: logging in with the phone number and SMS code through the backend stores the session. */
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
    }

    @Test
    public void smsCodeLoginStoresTheSession() throws Exception {
        LoginResponse answer = new LoginResponse();
        answer.loginType = 1;
        answer.loginToken = "token-42";
        answer.userId = 42L;
        backend.answer("mizacommon.uauth.AuthExtObj", "GetLoginWithPhoneSMS", 0, null, answer);
        UserService users = ServiceLocator.getService(UserService.class);

        new VerificationCodePresenter().login("13800138000", "123456");
        long end = System.currentTimeMillis() + 15000;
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
}
