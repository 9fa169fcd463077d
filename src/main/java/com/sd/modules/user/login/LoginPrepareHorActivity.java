/*
 * Runs a landscape login entry screen that offers one-tap login with the device's phone number,
 * two social login buttons, or a route to the phone login page. setView posts a QuickLoginEvent,
 * registers for bus events and configures the shared OneKeyManager with this activity as its phone
 * callback. onPhoneNumberLoaded then marks the screen ready, shows the number on the login button
 * and builds the agreement link. With the screen ready, tapping the login button requests a token,
 * and onTokenSuccess saves the number and logs in with type 9. Login result events close the
 * screen, and onDestroy undoes the bus registration, the manager binding and the screen
 * adaptation.
 */
package com.sd.modules.user.login;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.sd.modules.common.base.EmptyPresenter;
import com.sd.modules.common.base.EmptyView;
import com.sd.modules.user.R;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.greenrobot.eventbus.Subscribe;

import app.core.CoreUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.module.NetworkState;
import app.common.util.ClickDebounceListener;
import app.common.util.PrefsHelper2;
import app.common.util.StatusBarUtil;
import app.agreement.AgreementSpan;
import app.user.model.login.LoginAbortedEvent;
import app.user.model.login.LoginFailedEvent;
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent;
import app.user.model.login.QuickLoginEvent;
import app.storage.MmkvStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import social.onekey.AuthConfig;
import social.onekey.OneKeyManager;
import com.blankj.utilcode.util.SpanUtils;


import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptInfo;

/**
 * Receives both the phone-number callbacks, set in setView and onNetworkChange, and the token
 * callbacks, set just before requestLogin in the login button handler.
 */
@Route(path = "/user/login_prepare_hor")
public final class LoginPrepareHorActivity extends BaseLoginActivity<EmptyView, EmptyPresenter> implements OneKeyManager.PhoneCallback, OneKeyManager.TokenCallback, EmptyView {

    /**
     * Assigned 0 in the static block at the end of the class.
     */
    public static final int defaultCode;
    /**
     * Maps view id to View, filled lazily by _$_findCachedViewById.
     */
    public HashMap viewCache;
    /**
     * Becomes true only in onPhoneNumberLoaded. Until then the login button routes to /user/login
     * instead of requesting a token, and network changes retry the setup.
     */
    public boolean protocolReady;
    /**
     * Never null after onPhoneNumberLoaded; saved under "__phone__" when a token arrives.
     */
    public String phoneNumber = "";

    /**
     * The visibility applies to the other-phone-login view, while the label goes on the main login
     * button.
     */
    public final void updatePhoneLoginButton(int visibility, String label) {
        SuperTextView otherPhoneLogin = (SuperTextView) _$_findCachedViewById(R.id.vDialogLoginOtherPhoneLogin);
        otherPhoneLogin.setVisibility(visibility);
        TextView loginBtn = (TextView) _$_findCachedViewById(R.id.vDialogLoginBtn);
        loginBtn.setText(label);
    }

    @Override
    public void setView() {
        // Registered for LoginAuthActivity and removed again in onDestroy; false sets the
        // adaptation by height, with 600 as the design size.
        ExternalAdaptInfo screenConfig = new ExternalAdaptInfo(false, 600.0F);
        AutoSizeConfig instance = AutoSizeConfig.getInstance();
        instance.getExternalAdaptManager().addExternalAdaptInfoOfActivity(LoginAuthActivity.class, screenConfig);
        CoreUtils.post(new QuickLoginEvent());
        // Lets the @Subscribe handlers below receive events; onDestroy calls the matching
        // unregister.
        CoreUtils.register(this);
        StatusBarUtil.setTranslucentStatus(getWindow(), false);

        // Starts with the other-phone-login view hidden and a label without a number until
        // onPhoneNumberLoaded runs.
        updatePhoneLoginButton(View.GONE, "使用手机号登录");

        UMAuthUIConfig.Builder builder = (new UMAuthUIConfig.Builder());
        OneKeyManager.Holder.INSTANCE.bind(this);
        OneKeyManager socialLogin = OneKeyManager.Holder.INSTANCE;
        if (null != socialLogin) {
            // Assigned before configure so the outcome reaches onPhoneNumberLoaded or
            // onAuthNotAvailable on this activity.
            socialLogin.phoneCallback = this;
            socialLogin.configure(builder);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // One listener serves all six views and dispatches on the view id; 500 is passed as the
        // debounce interval, so rapid repeat taps are dropped.
        final ClickDebounceListener listener = new ClickDebounceListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                int id = it.getId();
                if (id == R.id.vLoginClose) {
                    LoginPrepareHorActivity.this.onBackPressedSupport();
                } else if (id == R.id.vDialogLoginOtherPhoneLogin) {
                    Postcard request = ARouter.getInstance().build("/user/login");
                    // greenChannel makes ARouter skip its interceptors for this navigation.
                    request.greenChannel();
                    request.navigation();
                } else if (id == R.id.vLoginQQBtn) {
                    LoginPrepareHorActivity.this.startSocialLogin(5);
                } else if (id == R.id.vLoginWxBtn) {
                    LoginPrepareHorActivity.this.startSocialLogin(6);
                } else if (id ==  R.id.vLoginOtherBtn) {
                    LoginPrepareHorActivity.this.changeLoginMode(it);
                } else if (id == R.id.vDialogLoginBtn) {
                    // Before a number has loaded there is no one-tap flow to run, so the tap falls
                    // back to the phone login page.
                    if (LoginPrepareHorActivity.this.protocolReady) {
                        OneKeyManager socialLogin = OneKeyManager.Holder.INSTANCE;
                        if (socialLogin != null) {
                            // Set just before requestLogin so onTokenSuccess or onTokenFailed on
                            // this activity gets the result.
                            socialLogin.tokenCallback = LoginPrepareHorActivity.this;
                            socialLogin.requestLogin(null);
                        }
                        // Written only on the one-tap branch, after the request has been started.
                        PrefsHelper2.putBoolean2("PROLICY_READ_TICK", true);
                    } else {
                        Postcard request = ARouter.getInstance().build("/user/login");
                        request.greenChannel();
                        request.navigation();
                    }

                    // Reported on both branches.
                    reportEvent("v030_Mine_Login_PhoneNumber_click");
                }
            }

        }, 500L, null);
        ((ImageView)this._$_findCachedViewById(R.id.vLoginClose)).setOnClickListener((View.OnClickListener)listener);
        ((ImageView)_$_findCachedViewById(R.id.vLoginQQBtn)).setOnClickListener((View.OnClickListener)listener);
        ((ImageView)_$_findCachedViewById(R.id.vLoginWxBtn)).setOnClickListener((View.OnClickListener)listener);
        ((ImageView)_$_findCachedViewById(R.id.vLoginOtherBtn)).setOnClickListener((View.OnClickListener)listener);
        ((TextView)_$_findCachedViewById(R.id.vDialogLoginBtn)).setOnClickListener((View.OnClickListener)listener);
        ((SuperTextView)_$_findCachedViewById(R.id.vDialogLoginOtherPhoneLogin)).setOnClickListener((View.OnClickListener)listener);
    }

    @Override
    public void onBackPressedSupport() {
        // Closes with no exit animation; the three login event handlers also close through this
        // path.
        this.finish();
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void changeLoginMode(View view) {
        Postcard requests = ARouter.getInstance().build("/user/login");
        // Unlike the other /user/login routes, this one does not use greenChannel, so interceptors
        // run, and it passes mode 2 in the extras.
        requests.getExtras().putInt("key_login_mode", 2);
        requests.navigation();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void loginSuccess(LoginSuccessEvent event) {
        this.onBackPressedSupport();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void loginFailed(LoginAbortedEvent event) {
        this.onBackPressedSupport();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void loginFailed(LoginFailedEvent event) {
        // Shows a toast through the presenter, if there is one, and then closes the screen.
        EmptyPresenter presenter = (EmptyPresenter) this.mPresenter;
        if (presenter != null) {
            presenter.toast("登陆失败");
        }
        this.onBackPressedSupport();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the bars again each time the window regains focus, for example after returning
        // from another page.
        if (hasFocus) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            // Immersive full screen: hide status and navigation bars
            decorView.setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onPhoneNumberLoaded(AuthConfig info) {
        // Set even when info is null, so the screen stops retrying setup on network changes.
        this.protocolReady = true;
        // A null info or number becomes "". The label then reads "使用手机号" + "" + "登录", which is the
        // same text as the default label.
        this.phoneNumber = info != null ? info.phoneNumber : null;
        if (this.phoneNumber == null) {
            this.phoneNumber = "";
        }

        updatePhoneLoginButton(View.VISIBLE, "使用手机号" + phoneNumber + "登录");
        int linkColor = Color.parseColor("#4B8FFF");

        if (info != null) {
            AuthConfig.Info infoInner = info.info;
            if (infoInner != null) {
                // The agreement is shown only when a non-empty label is present; otherwise the
                // privacy container is left as it was.
                if (infoInner.label != null && infoInner.label.length() != 0) {

                    String protocolName = infoInner.label;
                    AgreementSpan agreementSpan = new AgreementSpan("phone", protocolName);
                    String protocolLink = infoInner.value;
                    // The link comes from value and is not checked for null here.
                    agreementSpan.url = protocolLink;
                    SpanUtils spanBuilder = new SpanUtils();
                    spanBuilder.append("登录代表已阅读并同意 ");
                    // Each colour styles the segment appended last; -7829368 is the ARGB int
                    // 0xFF888888, a grey for the lead-in text.
                    spanBuilder.setForegroundColor(-7829368);
                    spanBuilder.append("《" + infoInner.label + "》");
                    // Colours the bracketed label appended just before it, using linkColor.
                    spanBuilder.setForegroundColor(linkColor);
                    spanBuilder.setClickSpan(agreementSpan);
                    SpannableStringBuilder spannable = spanBuilder.create();
                    ((TextView)this._$_findCachedViewById(R.id.vLoginAgreement)).setMovementMethod(LinkMovementMethod.getInstance());
                    TextView textView = (TextView)this._$_findCachedViewById(R.id.vLoginAgreement);
                    textView.setText(spannable);
                    ConstraintLayout vPrivacyContainer = (ConstraintLayout)_$_findCachedViewById(R.id.vPrivacyContainer);
                    vPrivacyContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onAuthNotAvailable(String errorMsg) {
        // Leaves protocolReady false, so later network changes can retry the setup.
        updatePhoneLoginButton(View.GONE, "使用手机号登录");
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onNetworkChange(NetworkState.NetworkChangeEvent event) {
        // Retry the one-tap auth setup once the network is back and no number was loaded yet
        if (NetworkState.networkAvailable && !protocolReady) {
            // Repeats the configuration from setView. It runs on every network event that arrives
            // while the network is up and no number has loaded yet.
            UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder();
            OneKeyManager.Holder.INSTANCE.bind(this);
            OneKeyManager socialLogin = OneKeyManager.Holder.INSTANCE;
            if (null != socialLogin) {
                socialLogin.phoneCallback = this;
                socialLogin.configure(builder);
            }
        }
    }

    @Override
    public void onTokenSuccess(String token) {
        // Saves the number before loginWithOpenId is called with type 9 and the token.
        MmkvStore.INSTANCE.putString("__phone__", this.phoneNumber);
        this.loginWithOpenId(9, token);
    }

    @Override
    public void onTokenFailed(String errorMsg) {
        EmptyPresenter presenter = (EmptyPresenter) mPresenter;
        if (presenter != null) {
            presenter.toast("登陆失败");
        }
        // Falls back to the phone login page and closes this screen, so only the fallback remains
        // on the stack.
        Postcard request = ARouter.getInstance().build("/user/login");
        request.greenChannel();
        request.navigation();
        finish();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first lookup and emptied again by _$_clearFindViewByIdCache.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A null from findViewById is stored too, and it is looked up again on the next call
        // because the cache returns null.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public boolean needSetStatusBarDark() {
        return false;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_dialog_login_hor;
    }

    @Override
    public boolean setIsHorizontal() {
        return true;
    }

    @Override
    public int screenOrientation() {
        return 0;
    }

    @Override
    public void onDestroy() {
        CoreUtils.unregister(this);

        // Any exception from release is caught and printed, so unregistering the adaptation and
        // super.onDestroy still run.
        try {
            OneKeyManager socialLogin = OneKeyManager.Holder.INSTANCE;
            if (null != socialLogin) {
                socialLogin.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drop the screen adaptation registered for the auth page in setView
        AutoSizeConfig.getInstance().getExternalAdaptManager().removeExternalAdaptInfoOfActivity(LoginAuthActivity.class);

        super.onDestroy();
    }

    static {
        defaultCode = 0;
    }
}
