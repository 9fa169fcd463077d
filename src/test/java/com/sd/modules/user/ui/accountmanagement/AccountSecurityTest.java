/*
 * Drives the account-security screens for a logged-in user 7. Answers are queued per service and
 * function with backend.answer, and each screen is built by hand from the intent the previous one
 * started. The requests the backend received are then decoded to check what the screens sent. The
 * first test runs one session through Settings, the account page, phone binding, the SMS code,
 * changing the password and cancelling the account. The second publishes an RSA public key as a
 * system property and checks that the reset request carries the new password encrypted with it.
 */
package com.sd.modules.user.ui.accountmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.sd.modules.common.widget.CommonTitleBar;
import com.sd.modules.user.R;
import com.sd.modules.user.bind_phone.BindPhoneActivity;
import com.sd.modules.user.ui.setting.SettingActivity;
import com.sd.modules.user.ui.updatepwd.UpdatePwdActivity;
import com.sd.modules.user.verification_code.VerificationCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;

import javax.crypto.Cipher;

import app.proto.AccountBinding;
import app.proto.LoginResponse;
import app.proto.MainId;
import app.proto.PhoneRequest;
import app.proto.ResetPasswordRequest;
import app.proto.ResetPasswordResponse;
import app.proto.Setting;
import app.proto.SettingMessage;
import app.proto.SmsCodeRequest;
import app.proto.SmsCodeResponse;
import app.proto.SmsTokenResponse;
import app.route.RouteUrls;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.user.UserService;
import app.user.phone.PhoneMasker;
import backend.BackendStandIn;

/**
 * Settings' 账号管理 opens the account page with the backend's bind info; a phone bound
 * through the bind-phone page (/user/bind_phone) and its SMS code is bound to the account and the
 * page shows it; 修改密码 sends an SMS code to the bound phone and resets the password with it;
 * 注销账号 opens the account-cancel web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountSecurityTest {
    /**
     * Started in setUp and stopped in tearDown, so queued answers and received requests stay
     * within one test.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
        // Removes the key that passwordResetWithTheSmsCode sets, so a later test does not read it.
        System.clearProperty("backend.publicKey");
    }

    /**
     * Bind info with the given phone, mainId 7 and QQ marked bound; the first test answers with ""
     * before binding and "8613900139000" after.
     */
    private static AccountBinding binding(String phone) {
        AccountBinding binding = new AccountBinding();
        binding.phone = phone;
        binding.mainId = 7;
        binding.isBindQq = true;
        return binding;
    }

    /**
     * Polls up to 500 rounds for the next started activity; each round sleeps 20 ms and then
     * advances the main looper 100 ms, and the method returns null if nothing starts. It is used
     * for starts that don't appear at once after the click, such as the ARouter route and the
     * cancel web page.
     */
    private static Intent nextStarted(Application app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void bindPhoneAndCancelAccountFromAccountPage() throws Exception {
        // Records login type 1 with token-7 for user 7 before any page asks for the account.
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        SettingMessage settings = new SettingMessage();
        settings.setting = new Setting();
        // Both answers are queued before the pages that request them are built.
        backend.answer(".user.UserExtObj", "FetchUserSettings", 0, null, settings);
        backend.answer(".user.UserExtObj", "FetchBindInfo", 0, null, binding(""));
        Application app = RuntimeEnvironment.getApplication();

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.vHomeMeAccount).performClick();
        // The account row's start is already recorded on the setting activity's shadow, so no
        // polling is needed.
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(AccountManagementActivity.class.getName(), next.getComponent().getClassName());
        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class, next).setup().get();
        TextView accountId = account.findViewById(R.id.vHomeMeAccount);
        // Waits for the account id text to read "7", which comes from the bind info's mainId 7.
        assertTrue(PresenterCalls.awaitMain(() -> "7".equals(accountId.getText().toString())));
        // With isBindQq true in the answer, the QQ row is expected to show the user_bind string.
        assertEquals(account.getString(R.string.user_bind), ((TextView) account.findViewById(R.id.vHomeMeQQBind)).getText().toString());

        // bind a phone: number, then the SMS code; the account page binds the number it hears of
        LoginResponse login = new LoginResponse();
        login.loginType = 1;
        login.loginToken = "token-7";
        login.userId = 7L;
        // Queues every answer the bind flow needs: the SMS login returns user 7 again, the bind
        // succeeds, and the next FetchBindInfo returns the typed 13900139000 with 86 in front.
        backend.answer("mizacommon.uauth.AuthExtObj", "GetLoginWithPhoneSMS", 0, null, login);
        backend.answer(".user.UserExtObj", "AccountBindPhone", 0, null, new MainId());
        backend.answer(".user.UserExtObj", "FetchBindInfo", 0, null, binding("8613900139000"));
        // greenChannel bypasses ARouter's interceptors for this navigation.
        ARouter.getInstance().build("/user/bind_phone").greenChannel().navigation(app);
        next = nextStarted(app);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        ((EditText) bindPhone.findViewById(R.id.vBindPhoneEt)).setText("13900139000");
        // Submitting the number starts the code page, whose intent is read straight off the bind
        // page's shadow.
        bindPhone.findViewById(R.id.vBindPhoneBtn).performClick();
        next = shadowOf(bindPhone).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, next).setup().get();
        // Each of the six boxes gets "5", so the code entered is 555555.
        int[] boxes = {R.id.vEt1, R.id.vEt2, R.id.vEt3, R.id.vEt4, R.id.vEt5, R.id.vEt6};
        for (int box : boxes) {
            ((EditText) code.findViewById(box)).setText("5");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the boxes hand on the code 200 ms later
        TextView phone = account.findViewById(R.id.vHomeMePhoneNumCode);
        // Passes once an AccountBindPhone has gone out and the most recent request is a fresh
        // FetchBindInfo, so the bind info was fetched again after the bind.
        assertTrue(PresenterCalls.awaitMain(() -> "FetchBindInfo".equals(backend.received.get(backend.received.size() - 1).func)
                && backend.received.stream().anyMatch(r -> r.func.equals("AccountBindPhone"))));
        // The answered phone is 8613900139000, but the expected text is PhoneMasker's mask of
        // 13900139000, the number without the 86.
        assertTrue(PresenterCalls.awaitMain(() -> PhoneMasker.maskPhone("13900139000").equals(phone.getText().toString())));
        byte[] bound = backend.received.stream().filter(r -> r.func.equals("AccountBindPhone")).findFirst().get().req;
        // The bind request carries the number exactly as typed, without 86.
        assertEquals("13900139000", MessageNano.mergeFrom(new PhoneRequest(), bound).phone);

        // change password: the page gets the bound phone and sends its SMS code (the reset: passwordResetWithTheSmsCode)
        backend.answer("mizacommon.uauth.AuthExtObj", "GetSmsCode", 0, null, new SmsCodeResponse());
        // The password row hands on the bound phone as answered, 86 included, in the phone_num
        // extra.
        account.findViewById(R.id.vHomeMePwd).performClick();
        next = shadowOf(account).getNextStartedActivity();
        assertEquals("8613900139000", next.getStringExtra("phone_num"));
        UpdatePwdActivity password = Robolectric.buildActivity(UpdatePwdActivity.class, next).setup().get();
        password.findViewById(R.id.vTvSendCode).performClick();
        // The send-code button turning disabled marks that the code request was handled; the
        // GetSmsCode request is then checked for the number without 86.
        assertTrue(PresenterCalls.awaitMain(() -> !password.findViewById(R.id.vTvSendCode).isEnabled()));
        byte[] sms = backend.received.stream().filter(r -> r.func.equals("GetSmsCode")).findFirst().get().req;
        assertEquals("13900139000", MessageNano.mergeFrom(new SmsCodeRequest(), sms).phoneNo);

        // cancel the account: the web page for it opens and the account page closes
        account.findViewById(R.id.vHomeMeLogout).performClick();
        // The cancel page's start is polled for; it carries RouteUrls.accountCancel as
        // webview_url, and the account page is finishing.
        next = nextStarted(app);
        assertEquals(RouteUrls.accountCancel, next.getStringExtra("webview_url"));
        assertTrue(account.isFinishing());
    }

    @Test
    public void passwordResetWithTheSmsCode() throws Exception {
        // Generates a fresh RSA pair for each run. The public half is published Base64 without
        // line breaks under backend.publicKey, and the private half later decrypts what the page
        // sent.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair(); // the server's key pair
        System.setProperty("backend.publicKey", Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        SmsTokenResponse token = new SmsTokenResponse();
        token.smsToken = "sms-token-9";
        backend.answer("mizacommon.uauth.AuthExtObj", "GetSmsToken", 0, null, token);
        // The first reset answer is result code 1 with the message 验证码已失效 and no body, which
        // drives the page's failure path.
        backend.answer("mizacommon.uauth.AuthExtObj", "GetResetPassword", 1, "验证码已失效", (byte[]) null);
        // The page is opened with the 86-prefixed phone, in the same form the account page passes
        // it.
        UpdatePwdActivity password = Robolectric.buildActivity(UpdatePwdActivity.class,
                new Intent().putExtra("phone_num", "8613900139000")).setup().get();
        ((EditText) password.findViewById(R.id.vEtCode)).setText("123456");
        ((EditText) password.findViewById(R.id.vEtNewPwd)).setText("abc12345");
        ((EditText) password.findViewById(R.id.vEtNewPwdAg)).setText("abc12345");
        // The title bar's right text view is the button that submits the reset.
        TextView finish = ((CommonTitleBar) password.findViewById(R.id.vCommonTitleBar)).getRightTextView();

        // the server turns the reset down: its message shows and the page stays
        finish.performClick();
        // The server's message is toasted as given and the page stays open.
        assertTrue(PresenterCalls.awaitMain(() -> "验证码已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!password.isFinishing());

        // Replaces the reset answer with a success, so the second tap finishes the page.
        backend.answer("mizacommon.uauth.AuthExtObj", "GetResetPassword", 0, null, new ResetPasswordResponse());
        finish.performClick();
        assertTrue(PresenterCalls.awaitMain(password::isFinishing));
        // The most recent request is the reset. It holds the phone without 86 and the token from
        // GetSmsToken. Its password field is RSA/PKCS#1-encrypted and Base64-encoded, so
        // decrypting with the private key gives back abc12345.
        byte[] req = backend.received.get(backend.received.size() - 1).req;
        ResetPasswordRequest sent = MessageNano.mergeFrom(new ResetPasswordRequest(), req);
        assertEquals("13900139000", sent.phoneNo);
        assertEquals("sms-token-9", sent.smsToken);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        assertEquals("abc12345", new String(rsa.doFinal(Base64.decode(sent.password, Base64.DEFAULT)), "UTF-8"));
    }
}
