/*
 * Login choice screen driven by OneKeyManager. setView posts a QuickLoginEvent and calls
 * initOneKeyLogin, which registers this activity with LoginManager and as OneKeyManager's phone
 * callback, then configures one-key auth. If onPhoneNumberLoaded fills in the account and
 * protocol, protocolChecked makes the login button request a one-key token, which ends in
 * onTokenSuccess or onTokenFailed. Otherwise the login button, like the phone and other-login
 * links, routes to /user/login. WeChat and QQ use the same LoginProxy flow as LoginQuickFragment,
 * and every successful login goes through loginWithToken.
 */
package com.sd.modules.user.lysdk.ui.select;

import app.service.ServiceLocator;
import app.util.AppUtils;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.BaseView;
import com.sd.modules.user.R;
import com.umeng.umverify.view.UMAuthUIConfig;

import app.core.CoreUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.module.NetworkState;
import app.user.UserService;
import app.user.model.login.QuickLoginEvent;
import app.common.util.PrefsHelper2;
import app.common.util.StatusBarUtil;
import app.register.finish.RegisterFinishPresenter;
import lib.sdk.social.base.login.callback.LoginError;
import lib.sdk.social.base.login.callback.LoginListener;
import lib.sdk.social.base.login.callback.LoginResult;
import social.onekey.AuthConfig;
import social.onekey.OneKeyManager;
import social.login.LoginManager;
import social.login.LoginProxy;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * Login choice screen. It offers one-tap login once OneKeyManager reports an account, and otherwise
 * WeChat, QQ, phone or other login.
 */
public class SelectActivity extends BaseMvpActivity implements BaseView, LoginListener, OneKeyManager.PhoneCallback, OneKeyManager.TokenCallback{

    public ImageView backButton;
    public ConstraintLayout noAccountLayout, accountLayout;
    public TextView wechatButton, qqButton, phoneLoginText, loginButton, protocolText;
    public TextView otherLoginText, accountText;
    public LoginProxy thirdLoginHelper;
    public String protocolUrl = "";
    /**
     * Set true only by onPhoneNumberLoaded. From then on the login button requests a one-key token, and
     * initOneKeyLogin does nothing.
     */
    public boolean protocolChecked = false;

    @Override
    public BasePresenter createPresenter() {
        return new RegisterFinishPresenter();
    }

    @Override
    public void findView() {
        backButton = findViewById(R.id.imgBack);
        wechatButton = findViewById(R.id.tvWechat);
        qqButton = findViewById(R.id.tvQq);

        otherLoginText = findViewById(R.id.tvLoginOther);
        accountText = findViewById(R.id.tvAccount);
        protocolText = findViewById(R.id.tvProtocol);
        loginButton = findViewById(R.id.tvLogin);
        phoneLoginText = findViewById(R.id.tvLoginPhone);

        noAccountLayout = findViewById(R.id.layoutNoAccount);
        accountLayout = findViewById(R.id.layoutAccount);
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_sdk_activity_login_select;
    }

    /**
     * Shared end point for third-party and one-key logins: the token goes into a map under
     * "access_token", and UserService's login manager is called with onStateChanged(thirdType,
     * map, true).
     */
    public final void loginWithToken(int thirdType, String authCode) {

        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", authCode);
        ServiceLocator.getService(UserService.class).getLoginManager().onStateChanged(thirdType, map, true);
    }

    public final void initOneKeyLogin() {

        if (protocolChecked) {

            return;
        }

        // Registers with LoginManager here too; loginByPlatform registers again on each platform
        // click.
        LoginManager.SingletonHolder.INSTANCE.setLoginCallback(this);

        OneKeyManager oneKeyLogin = OneKeyManager.Holder.INSTANCE;
        oneKeyLogin.phoneCallback = this;
        // Account details come back through onPhoneNumberLoaded or onAuthNotAvailable.
        oneKeyLogin.configure(new UMAuthUIConfig.Builder());
    }

    @Override
    public void onSuccess(@NonNull LoginResult result) {

        int thirdType = result.platform;
        String authCode = result.auth.token;
        loginWithToken(thirdType, authCode);
    }

    @Override
    public void onError(@NonNull LoginError error) {

        // Handled the same way as in LoginQuickFragment: code -2 from platform 6 shows the WeChat
        // message, and everything else shows the generic failure toast.
        if (error.code == -2 && error.platform == 6) {

            AppUtils.showToast("未安装微信或版本过低");
            return;
        }
        AppUtils.showToast("登陆失败");
    }

    //点击其他方式登陆
    public void loginByPlatform(int loginPlatform) {

        // Each click creates a new proxy and overwrites LoginManager's callback and loginImpl.
        // signIn runs only after both are set.
        thirdLoginHelper = new LoginProxy(loginPlatform);
        thirdLoginHelper.login(SelectActivity.this, this);

        LoginManager loginManager = LoginManager.SingletonHolder.INSTANCE;
        loginManager.setLoginCallback(this);
        loginManager.loginImpl = thirdLoginHelper;
        thirdLoginHelper.signIn();
    }

    @Override
    public void setListener() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SelectActivity.this.finish();
            }
        });
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loginByPlatform(6);
            }
        });
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loginByPlatform(5);
            }
        });

        otherLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // greenChannel makes ARouter skip its interceptors for this navigation. The same
                // /user/login route is used by the phone link, and by the login button before a
                // number is known.
                Postcard request = ARouter.getInstance().build("/user/login");
                request.greenChannel();
                request.navigation();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (protocolChecked) {

                    // tokenCallback is set before requestLogin so that the token result comes back
                    // to onTokenSuccess or onTokenFailed here. After requestLogin returns, the
                    // "PROLICY_READ_TICK" flag is stored as true on every one-key attempt.
                    OneKeyManager oneKeyLogin = OneKeyManager.Holder.INSTANCE;
                    oneKeyLogin.tokenCallback = SelectActivity.this;
                    oneKeyLogin.requestLogin(null);
                    PrefsHelper2.putBoolean2("PROLICY_READ_TICK", true);

                } else {

                    Postcard request = ARouter.getInstance().build("/user/login");
                    request.greenChannel();
                    request.navigation();
                }
            }
        });

        phoneLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Postcard request = ARouter.getInstance().build("/user/login");
                request.greenChannel();
                request.navigation();
            }
        });

        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Postcard request = ARouter.getInstance().build("/web/path");
                // protocolUrl keeps its initial value until onPhoneNumberLoaded sets it.
                request.getExtras().putString("webview_url", protocolUrl);
                request.getExtras().putString("webview_title", protocolText.getText().toString());
                request.greenChannel();
                request.navigation();
            }
        });
    }

    @Override
    public void setView() {

        // Posts QuickLoginEvent on entry, before one-key setup begins.
        CoreUtils.post(new QuickLoginEvent());
        StatusBarUtil.setTranslucentStatus(getWindow(), true);
        // This is the first one-key setup. onNetworkChange repeats it when the network comes back.
        initOneKeyLogin();
    }

    @Override
    public boolean needSetStatusBarDark() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Activity results go to the LoginManager singleton, which holds the platform login
        // started in loginByPlatform.
        LoginManager.SingletonHolder.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel() {

        AppUtils.showToast("取消登陆");
    }

    @Override
    public void onDestroy() {

        // CoreUtils unregistration happens first. A failing OneKeyManager release is only printed,
        // so super.onDestroy is still reached.
        CoreUtils.unregister(this);

        try {
            OneKeyManager.Holder.INSTANCE.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChange(NetworkState.NetworkChangeEvent event) {

        // Setup reruns each time the network becomes available. Once onPhoneNumberLoaded has set
        // protocolChecked, the call returns at once, so repeated events do not reconfigure
        // OneKeyManager.
        if (NetworkState.networkAvailable) {

            initOneKeyLogin();
        }
    }

    @Override
    public void onTokenSuccess(String token) {

        // The one-key token takes the same loginWithToken path as third-party tokens, with 9 as
        // the type.
        loginWithToken(9, token);
    }

    @Override
    public void onTokenFailed(String msg) {

        // On failure the user is sent to /user/login and this activity finishes, so going back
        // does not return to the one-key choice.
        AppUtils.showToast("登陆失败");
        Postcard request = ARouter.getInstance().build("/user/login");
        request.greenChannel();
        request.navigation();
        finish();
    }

    @Override
    public void onPhoneNumberLoaded(AuthConfig accountInfo) {

        noAccountLayout.setVisibility(View.GONE);
        accountLayout.setVisibility(View.VISIBLE);
        protocolChecked = true;
        accountText.setText(accountInfo.phoneNumber);

        // The label is wrapped in 《》, so a label X is shown as 《X》. The info value becomes the URL
        // that protocolText opens, and the bracketed text becomes the web page title.
        String protocolName = "《" + accountInfo.info.label + "》";
        protocolText.setText(protocolName);
        protocolUrl = accountInfo.info.value;
    }

    @Override
    public void onAuthNotAvailable(String phone) {

        // Only the layouts change. protocolChecked stays false, so the login button still routes
        // to /user/login and a later network event can retry setup.
        noAccountLayout.setVisibility(View.VISIBLE);
        accountLayout.setVisibility(View.GONE);
    }
}
