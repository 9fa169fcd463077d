/*
 * Provides the shared base for login screens. It wires the third-party buttons of a
 * ThreeLoginLayout, blocks them until the agreement checkbox is ticked, and drives a LoginProxy
 * through the LoginManager singleton. A click runs the listener from setupThirdPartyButtons, which
 * checks ClickGuard and requireAgreement and then calls startSocialLogin. Outcomes return through
 * the LoginListener methods, and onSuccess passes the openId on to the UserService login callback.
 * onActivityResult must forward to the manager, and onDestroy releases the proxy the manager still
 * holds.
 */
package com.sd.modules.user.login;

import app.service.ServiceLocator;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.SelfBasePresenter;
import com.sd.modules.user.R;
import com.sd.modules.user.widget.ThreeLoginLayout;

import app.user.LoginCallback;
import app.user.UserService;
import app.common.util.ClickGuard;
import lib.sdk.social.base.login.callback.LoginError;
import lib.sdk.social.base.login.callback.LoginListener;
import lib.sdk.social.base.login.callback.LoginResult;
import social.login.LoginManager;
import social.login.LoginProxy;
import social.onekey.AuthConfig;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLoginActivity<UIInterface, Presenter extends SelfBasePresenter<UIInterface>> extends BaseMvpActivity<UIInterface, Presenter> implements LoginListener {

    /**
     * Created lazily by _$_findCachedViewById and emptied by _$_clearFindViewByIdCache; the keys
     * are boxed view ids.
     */
    public HashMap cachedViews;

    public void changeLoginMode(View v) {
        // Screens that offer more than one login form switch between them here.
    }

    /**
     * Returns true when the tap must be refused, and in that case also shows the agreement prompt
     * through the presenter if one exists.
     */
    public final boolean requireAgreement(ThreeLoginLayout threeLoginLayout) {
        CheckBox checkBox = (CheckBox)threeLoginLayout._$_findCachedViewById(R.id.vLoginCheckBox);
        // This is true only when the checkbox exists, is shown and is unchecked, so a missing or
        // hidden checkbox never blocks login.
        boolean requireAgreement = (checkBox != null && checkBox.isShown() && !checkBox.isChecked() ? 0 : 1) == 0;
        if (requireAgreement) {
            SelfBasePresenter selfBasePresenter = (SelfBasePresenter)mPresenter;
            if (selfBasePresenter != null) {
                selfBasePresenter.toast("请勾选同意协议后再点击登陆");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(LoginResult result) {
        int platform = result.platform;
        LoginResult.AuthInfo userInfo = result.auth;
        // A null auth still reaches loginWithOpenId, with a null openId.
        loginWithOpenId(platform, userInfo != null ? userInfo.openId : null);
    }

    public void loginWithOpenId(int platform, String openId) {
        Map<String, String> map = new HashMap<String, String>(2);
        // String.valueOf turns a null openId into the text "null", so both entries are always
        // present, and both keys carry the same openId value.
        map.put("openid", String.valueOf(openId));
        map.put("access_token", String.valueOf(openId));
        LoginCallback loginManager = ServiceLocator.getService(UserService.class).getLoginManager();
        if (loginManager != null) {
            // Nothing happens when UserService returns no login manager; Boolean.FALSE is passed
            // as the third argument.
            loginManager.onStateChanged(platform, map, Boolean.FALSE);
        }
    }

    public final void setupThirdPartyButtons(final ThreeLoginLayout threeLoginLayout, AuthConfig agreementLink) {
        threeLoginLayout.setAgreement(agreementLink);
        threeLoginLayout.setOnChildClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Ignore clicks that follow the previous one within 600 ms.
                long now = System.currentTimeMillis();
                // lastClickTime is static and is also updated on an ignored click. With a previous
                // click at 1000 ms, taps at 1400 and 1900 ms are both ignored, because each is
                // measured from the tap just before it.
                boolean fastClick = now - ClickGuard.lastClickTime < 600;
                ClickGuard.lastClickTime = now;
                if (fastClick) {
                    return;
                }
                int id = it.getId();
                if (id == R.id.vLoginWxBtn) {
                    if (BaseLoginActivity.this.requireAgreement(threeLoginLayout)) {
                        return;
                    }
                    // Each social button checks the agreement first. 6 and 5 are the auth types
                    // given to LoginProxy for these two buttons, and onError also matches the 6.
                    BaseLoginActivity.this.startSocialLogin(6);
                } else if (id == R.id.vLoginQQBtn) {
                    if (BaseLoginActivity.this.requireAgreement(threeLoginLayout)) {
                        return;
                    }
                    BaseLoginActivity.this.startSocialLogin(5);
                } else if (id == R.id.vLoginOtherBtn) {
                    // The other-mode button skips the agreement check and defers to the subclass.
                    BaseLoginActivity.this.changeLoginMode(it);
                }
            }
        });
    }

    public final void startSocialLogin(int authType) {
        LoginProxy socialLogin = new LoginProxy(authType);
        // The proxy is bound to this activity and listener first. This activity is then registered
        // as the manager's callback, and the proxy is stored as loginImpl before signIn starts the
        // flow, so the later onActivityResult forwarding and the release in onDestroy go through
        // that same manager.
        socialLogin.login(self(), this);
        LoginManager socialManager = LoginManager.SingletonHolder.INSTANCE;
        socialManager.setLoginCallback(this);
        socialManager.loginImpl = socialLogin;
        socialLogin.signIn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the manager singleton after the framework's own handling.
        LoginManager.SingletonHolder.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel() {
        SelfBasePresenter selfBasePresenter = (SelfBasePresenter)mPresenter;
        if (selfBasePresenter != null) {
            selfBasePresenter.toast("取消登陆");
        }
    }

    @Override
    public void onError(LoginError error) {
        // Code -2 on auth type 6, the vLoginWxBtn path, gets its own message. Every other error
        // gets the generic failure toast.
        if (error.code == -2 && error.platform == 6) {
            SelfBasePresenter selfBasePresenter = (SelfBasePresenter)mPresenter;
            if (selfBasePresenter != null) {
                selfBasePresenter.toast("未安装微信或版本过低");
                return;
            }
            return;
        }
        SelfBasePresenter selfBasePresenter = (SelfBasePresenter)mPresenter;
        if (selfBasePresenter != null) {
            selfBasePresenter.toast("登陆失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginManager socialManager = LoginManager.SingletonHolder.INSTANCE;
        // loginImpl lives on the singleton, so the proxy from the last startSocialLogin is
        // released here. The field itself stays set.
        if (socialManager.loginImpl != null) {
            socialManager.loginImpl.release();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        // A null lookup result is stored too, but get then returns null, so the view is searched
        // again on the next call.
        View view = (View)cachedViews.get(id);
        if (view == null) {
            View found = findViewById(id);
            cachedViews.put(id, found);
            view = found;
        }
        return view;
    }
}
