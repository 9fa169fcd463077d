/*
 * Entry login fragment. The login button forwards the host activity's extras to LoginQuickActivity
 * when UserService reports a logged-in user, and to SelectActivity otherwise. QQ and WeChat start
 * a LoginProxy sign-in through loginByPlatform, with this fragment as the listener. Results arrive
 * in onSuccess, onError or onCancel, activity results are handed to the LoginManager singleton,
 * and onDestroy releases the platform login that the singleton holds.
 */
package com.sd.modules.user.lysdk.ui.quick;

import app.service.ServiceLocator;
import app.util.AppUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sd.modules.common.base.BaseEmptyFragment;
import com.sd.modules.user.R;
import com.sd.modules.user.lysdk.ui.select.SelectActivity;

import app.user.UserService;
import lib.sdk.social.base.login.callback.LoginError;
import lib.sdk.social.base.login.callback.LoginListener;
import lib.sdk.social.base.login.callback.LoginResult;
import social.login.LoginManager;
import social.login.LoginProxy;

import java.util.HashMap;

public class LoginQuickFragment extends BaseEmptyFragment implements LoginListener {

    public TextView loginButton, wechatButton, qqButton;
    public LoginProxy thirdLoginHelper;

    @Override
    public int getContentViewId() {
        return R.layout.user_sdk_fragment_login;
    }

    @Override
    public void findView() {
        loginButton = (TextView) findViewById(R.id.tvLogin);
        qqButton = (TextView) findViewById(R.id.tvQq);
        wechatButton = (TextView) findViewById(R.id.tvWechat);
    }

    @Override
    public void setListener() {

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any exception while reading extras or starting the next screen, including a null
                // getActivity(), is printed, and the click then does nothing else.
                try {
                    Bundle bundleExtras = getActivity().getIntent().getExtras();
                    // An empty Bundle is used when the activity has no extras, so putExtras always
                    // receives an object.
                    if (bundleExtras == null) {
                        bundleExtras = new Bundle();
                    }

                    if (ServiceLocator.getService(UserService.class).isLogin()){

                        startActivity(new Intent(getActivity(), LoginQuickActivity.class).putExtras(bundleExtras));
                    }else{

                        startActivity(new Intent(getActivity(), SelectActivity.class).putExtras(bundleExtras));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 5 and 6 are LoginProxy platform values. 6 is also the value onError checks
                // for the WeChat message.
                loginByPlatform(5);
            }
        });
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loginByPlatform(6);
            }
        });
    }

    @Override
    public void setView() {
    }

    public void loginByPlatform(int loginPlatform) {

        // A new proxy is made on each click and is linked to the activity and this listener. It is
        // stored as the singleton's callback owner and loginImpl before signIn runs last.
        thirdLoginHelper = new LoginProxy(loginPlatform);
        thirdLoginHelper.login(getActivity(), this);

        LoginManager loginManager = LoginManager.SingletonHolder.INSTANCE;
        loginManager.setLoginCallback(LoginQuickFragment.this);
        loginManager.loginImpl = thirdLoginHelper;
        thirdLoginHelper.signIn();
    }

    @Override
    public void onSuccess(@NonNull LoginResult result) {

        int thirdType = result.platform;
        String authCode = result.auth.token;

        // The platform token goes under "access_token" with the platform value, and onStateChanged
        // is called with true; SelectActivity.loginWithToken makes the same call.
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", authCode);

        ServiceLocator.getService(UserService.class).getLoginManager().onStateChanged(thirdType, map, true);
    }

    @Override
    public void onError(@NonNull LoginError error) {

        // Code -2 from platform 6 gets the WeChat-missing message. Every other error, QQ included,
        // gets the generic failure toast.
        if (error.code == -2 && error.platform == 6) {

            AppUtils.showToast("未安装微信或版本过低");
            return;
        }
        AppUtils.showToast("登陆失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LoginManager.SingletonHolder.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel() {

        AppUtils.showToast("取消登陆");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the social login singleton's platform login along with this fragment.
        LoginManager loginManager = LoginManager.SingletonHolder.INSTANCE;
        // SelectActivity also sets loginImpl on this singleton, so this releases whichever
        // platform login was stored last.
        if (loginManager.loginImpl != null) {
            loginManager.loginImpl.release();
        }
    }
}
