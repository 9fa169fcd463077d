/*
 * Runs an SMS-code login through VerificationCodePresenter against the application's shared
 * backend and waits until UserService reports a login. It then sends one more request to check the
 * session values it carries. The login answer supplies the token and user id, and the
 * FetchNotifyConcern request that follows must carry them under X-Token and no_auth_id.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sd.marsgame.HostApplication;
import com.sd.modules.home.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.common.util.PrefsHelper2;
import app.proto.FetchNotifyConcernRequest;
import app.proto.LoginResponse;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.user.UserService;
import app.user.verification.VerificationCodePresenter;

/**
 * After an SMS-code login the long link is told who is logged in, and the requests that
 * follow carry the session's token and uid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = HostApplication.class)
public class LoginSessionTest {
    @Test
    public void requestsAfterLoginCarryTheSession() throws Exception {
        PrefsHelper2.putBoolean2("PROLICY_READ", true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        LoginResponse answer = new LoginResponse();
        answer.loginType = 1;
        answer.loginToken = "token-42";
        answer.userId = 42L;
        // userId 42 must come back as the decimal string 42 in no_auth_id, and token-42 as
        // X-Token.
        HostApplication.backend.answer("mizacommon.uauth.AuthExtObj", "GetLoginWithPhoneSMS", 0, null, answer);
        UserService users = ServiceLocator.getService(UserService.class);

        new VerificationCodePresenter().login("13800138000", "123456");
        // Login finishes asynchronously, so the test waits until isLogin turns true before sending
        // the next request; otherwise that request could go out without a session.
        assertTrue(PresenterCalls.awaitMain(users::isLogin));
        PresenterCalls.fetchNotifyConcern(new FetchNotifyConcernRequest());

        assertTrue(PresenterCalls.awaitMain(() -> HostApplication.backend.received.stream().anyMatch(r -> r.func.equals("FetchNotifyConcern"))));
        // opt is the string map the backend recorded with the first FetchNotifyConcern call; the
        // session values are read from it.
        Map<String, String> sent = HostApplication.backend.received.stream().filter(r -> r.func.equals("FetchNotifyConcern")).findFirst().get().opt;
        assertEquals("token-42", sent.get("X-Token"));
        assertEquals("42", sent.get("no_auth_id"));
    }
}
