/*
 * Shows a dialog-style login prompt that slides its container into view and tries to fetch the
 * phone number for one-key login through OneKeyManager, falling back to the full "/user/login"
 * screen when that is not possible. setView registers for events, shows the phone-login layout,
 * binds this activity as phone callback and starts configuration, then animates the container up
 * to translationY 0. A loaded number switches the layout to "log in this account" and arms the
 * button to request a token, which onTokenSuccess hands to the login manager. Success, failure and
 * abort events and back presses slide the container back before finishing.
 */
package com.sd.modules.user.login;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.util.ClickDebounceListener;
import app.common.util.PrefsHelper2;
import app.common.util.StatusBarUtil;
import app.user.LoginCallback;
import app.user.UserService;
import app.user.model.login.LoginDialogShowEvent;
import app.user.model.login.LoginAbortedEvent;
import app.user.model.login.LoginFailedEvent;
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent;
import app.storage.MmkvStore;
import app.core.CoreUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.module.NetworkState;
import app.service.ServiceLocator;
import social.onekey.AuthConfig;
import social.onekey.OneKeyManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sd.modules.common.base.EmptyPresenter;
import com.sd.modules.common.base.EmptyView;
import com.sd.modules.common.base.SelfBasePresenter;
import com.sd.modules.user.R;
import com.sd.modules.user.widget.ThreeLoginLayout;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/login_prepare")
public final class LoginPrepareV2Activity extends BaseLoginActivity implements OneKeyManager.PhoneCallback, OneKeyManager.TokenCallback, EmptyView {
    public static final int initialLoginMode = 0;
    /**
     * Container offset captured before the slide-in; onBackPressedSupport animates back to it
     * before finishing.
     */
    public float originalTranslationY;
    /**
     * Set once a phone number arrives; chooses the token path over routing on button taps and
     * stops onNetworkChange from configuring again.
     */
    public boolean oneKeyAvailable;
    /**
     * True from start to end of the slide-in; while set, onPhoneNumberLoaded only buffers the
     * number instead of touching views.
     */
    public boolean animating;
    public HashMap viewCache;
    /**
     * Buffered number, kept non-null ("" means nothing pending) because onAnimationEnd calls
     * length() on it.
     */
    public String phoneNumber = "";

    @Override
    public void onAuthNotAvailable(String message) {
        // Fallback layout: the ints are View constants (8 GONE, 4 INVISIBLE, 0 VISIBLE), so "other
        // phone login" keeps its space while hidden and the empty space shows.
        this.updateLoginViews(8, 8, 8, 4, 0, "手机号登录");
        ThreeLoginLayout bottomLayout = (ThreeLoginLayout) this._$_findCachedViewById(R.id.vDialogLoginBottomLayout);
        this.setupThirdPartyButtons(bottomLayout, (AuthConfig) null);
    }

    @Override
    public void changeLoginMode(View view) {
        // Opens the full login screen in mode 2 without closing this activity.
        Postcard request = ARouter.getInstance().build("/user/login");
        request.getExtras().putInt("key_login_mode", 2);
        request.navigation();
    }

    @Override
    public BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_dialog_login_index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void loginFailed(LoginFailedEvent event) {
        // The presenter is the EmptyPresenter from createPresenter; the toast is skipped if none
        // exists.
        SelfBasePresenter mPresenter = (EmptyPresenter) this.mPresenter;
        if (mPresenter != null) {
            mPresenter.toast("登陆失败");
        }
        this.onBackPressedSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void loginSuccess(LoginSuccessEvent event) {
        this.onBackPressedSupport();
    }

    @Override
    public void onBackPressedSupport() {
        ((ConstraintLayout) this._$_findCachedViewById(R.id.vDialogNormalContainer)).animate()
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        LoginPrepareV2Activity.this.finish();
                        LoginPrepareV2Activity.this.overridePendingTransition(0, 0);
                    }
                })
                .translationY(LoginPrepareV2Activity.this.originalTranslationY);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in setView.
        CoreUtils.unregister(this);

        // Release errors are caught so super.onDestroy still runs.
        try {
            OneKeyManager socialLogin = OneKeyManager.Holder.INSTANCE;
            if (socialLogin != null) {
                socialLogin.release();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onNetworkChange(NetworkState.NetworkChangeEvent event) {
        // Retries setup when the network returns and no number has loaded yet, repeating the bind,
        // callback and configure steps from setView.
        if (NetworkState.networkAvailable && !this.oneKeyAvailable) {
            UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder();
            OneKeyManager.Holder.INSTANCE.bind(this);
            OneKeyManager socialLogin = OneKeyManager.Holder.INSTANCE;
            if (socialLogin != null) {
                socialLogin.phoneCallback = this;
                socialLogin.configure(builder);
            }
        }
    }

    @Override
    public void onTokenFailed(String message) {
        SelfBasePresenter mPresenter = (EmptyPresenter) this.mPresenter;
        if (mPresenter != null) {
            mPresenter.toast("登陆失败");
        }
        // greenChannel skips ARouter interceptors; this activity then finishes at once, without
        // the slide-out.
        ARouter.getInstance().build("/user/login").greenChannel().navigation();
        this.finish();
    }

    @Override
    public void onTokenSuccess(String token) {
        // The token goes in under "access_token"; String.valueOf turns a null token into the text
        // "null". The activity stays open until a login event arrives.
        Map<String, String> params = new HashMap<>(2);
        params.put("access_token", String.valueOf(token));
        // Stores the current phoneNumber field before the login manager receives the params.
        MmkvStore.INSTANCE.putString("__phone__", this.phoneNumber);
        LoginCallback loginCallback = ServiceLocator.getService(UserService.class).getLoginManager();
        if (loginCallback != null) {
            loginCallback.onBindInfo(params);
        }
    }

    @Override
    public void onPhoneNumberLoaded(AuthConfig result) {
        // Set before either branch, so the button takes the token path even while the slide-in is
        // running.
        this.oneKeyAvailable = true;
        if (this.animating) {
            // Shown once the slide-in animation has finished.
            this.phoneNumber = result != null ? result.phoneNumber : null;
            // A null result or number becomes "", which makes onAnimationEnd skip the update.
            if (this.phoneNumber == null) {
                this.phoneNumber = "";
            }
        } else {
            // Outside the animation the number is shown at once with the one-key layout: phone and
            // other-login visible, empty space gone.
            TextView phoneView = (TextView) this._$_findCachedViewById(R.id.vDialogLoginOneKeyPhone);
            phoneView.setText(result != null ? result.phoneNumber : null);
            this.updateLoginViews(8, 8, 0, 0, 8, "登录此账号");
        }

        // Third-party buttons are rebuilt with the result on both branches.
        ThreeLoginLayout bottomLayout = (ThreeLoginLayout) this._$_findCachedViewById(R.id.vDialogLoginBottomLayout);
        this.setupThirdPartyButtons(bottomLayout, result);
    }

    /**
     * Each int goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE; the first
     * controls the avatar view.
     */
    public final void updateLoginViews(int newUserVisibility, int lastUserNameVisibility, int phoneVisibility, int otherLoginVisibility, int emptySpaceVisibility, String buttonText) {
        ImageView avatarView = (ImageView) this._$_findCachedViewById(R.id.vDialogLoginLastUserAvatar);
        avatarView.setVisibility(newUserVisibility);
        TextView textView = (TextView) this._$_findCachedViewById(R.id.vDialogLoginLastUserName);
        textView.setVisibility(lastUserNameVisibility);
        textView = (TextView) this._$_findCachedViewById(R.id.vDialogLoginOneKeyPhone);
        textView.setVisibility(phoneVisibility);
        textView = (TextView) this._$_findCachedViewById(R.id.vDialogLoginOtherPhoneLogin);
        textView.setVisibility(otherLoginVisibility);
        Space space = (Space) this._$_findCachedViewById(R.id.vDialogLoginEmptySpace);
        space.setVisibility(emptySpaceVisibility);
        TextView buttonView = (TextView) this._$_findCachedViewById(R.id.vDialogLoginBtn);
        buttonView.setText(buttonText);
    }

    @Override
    public void setListener() {
        super.setListener();
        // One listener, debounced to 500 ms, serves four views and dispatches on view id. The
        // inner container matches no branch, so taps on it are absorbed instead of reaching the
        // root, whose tap dismisses the dialog.
        ClickDebounceListener listener = new ClickDebounceListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                int id = it.getId();
                if (id == R.id.vDialogRootContainer) {
                    LoginPrepareV2Activity.this.onBackPressedSupport();
                } else if (id == R.id.vDialogLoginOtherPhoneLogin) {
                    ARouter.getInstance().build("/user/login").greenChannel().navigation();
                } else if (id == R.id.vDialogLoginBtn) {
                    if (LoginPrepareV2Activity.this.oneKeyAvailable) {
                        ThreeLoginLayout bottomLayout = (ThreeLoginLayout) LoginPrepareV2Activity.this._$_findCachedViewById(R.id.vDialogLoginBottomLayout);
                        // When requireAgreement returns true the tap ends here, before any token
                        // request or event report.
                        if (LoginPrepareV2Activity.this.requireAgreement(bottomLayout)) {
                            return;
                        }

                        OneKeyManager socialLogin = OneKeyManager.Holder.INSTANCE;
                        if (socialLogin != null) {
                            // The token callback is set just before requestLogin so results reach
                            // onTokenSuccess or onTokenFailed.
                            socialLogin.tokenCallback = LoginPrepareV2Activity.this;
                            socialLogin.requestLogin(null);
                        }
                        // Set after requestLogin is called, and only on the one-key path.
                        PrefsHelper2.putBoolean2("PROLICY_READ_TICK", true);
                    }
                    else {
                        ARouter.getInstance().build("/user/login").greenChannel().navigation();
                    }

                    // Reported on both the one-key and routing paths, unless the agreement check
                    // stopped the tap.
                    LoginPrepareV2Activity.this.reportEvent("v030_Mine_Login_PhoneNumber_click");
                }
            }
        }, 500L, null);
        ((FrameLayout) this._$_findCachedViewById(R.id.vDialogRootContainer)).setOnClickListener(listener);
        ((ConstraintLayout) this._$_findCachedViewById(R.id.vDialogNormalContainer)).setOnClickListener(listener);
        ((TextView) this._$_findCachedViewById(R.id.vDialogLoginOtherPhoneLogin)).setOnClickListener(listener);
        ((TextView) this._$_findCachedViewById(R.id.vDialogLoginBtn)).setOnClickListener(listener);
    }

    @Override
    public void setView() {
        // Registers for events before one-key setup starts so network and login events are not
        // missed.
        CoreUtils.post(new LoginDialogShowEvent());
        CoreUtils.register(this);
        StatusBarUtil.setTranslucentStatus(this.getWindow(), false);
        ThreeLoginLayout bottomLayout = (ThreeLoginLayout) this._$_findCachedViewById(R.id.vDialogLoginBottomLayout);
        this.setupThirdPartyButtons(bottomLayout, (AuthConfig) null);
        // Starts in the fallback layout until a number arrives.
        this.updateLoginViews(8, 8, 8, 4, 0, "手机号登录");

        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder();
        // Binding and setting phoneCallback come before configure so its callbacks reach this
        // activity.
        OneKeyManager.Holder.INSTANCE.bind(this);
        OneKeyManager socialLogin = OneKeyManager.Holder.INSTANCE;
        if (socialLogin != null) {
            socialLogin.phoneCallback = this;
            socialLogin.configure(builder);
        }

        ((ConstraintLayout) this._$_findCachedViewById(R.id.vDialogNormalContainer)).post(new Runnable() {
            @Override
            public final void run() {
                LoginPrepareV2Activity activity = LoginPrepareV2Activity.this;
                ViewGroup container = (ConstraintLayout) activity._$_findCachedViewById(R.id.vDialogNormalContainer);
                activity.originalTranslationY = container.getTranslationY();
                ((ConstraintLayout) LoginPrepareV2Activity.this._$_findCachedViewById(R.id.vDialogNormalContainer)).animate()
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                // Opens the window in which onPhoneNumberLoaded only buffers the
                                // number.
                                LoginPrepareV2Activity.this.animating = true;
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                LoginPrepareV2Activity.this.animating = false;
                                // Applies a number buffered during the animation; empty means none
                                // arrived while it ran.
                                if (LoginPrepareV2Activity.this.phoneNumber.length() > 0) {
                                    TextView phoneView = (TextView) LoginPrepareV2Activity.this._$_findCachedViewById(R.id.vDialogLoginOneKeyPhone);
                                    phoneView.setText(LoginPrepareV2Activity.this.phoneNumber);
                                    LoginPrepareV2Activity.this.updateLoginViews(8, 8, 0, 0, 8, "登录此账号");
                                }
                            }
                        })
                        .translationY(0.0F);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void loginFailed(LoginAbortedEvent event) {
        this.onBackPressedSupport();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Only empties the map; later lookups fill it again.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        // The map is created on first lookup; ids are autoboxed as keys.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        // On a miss findViewById is called and its result stored; a stored null reads as a miss,
        // so it is looked up again next time.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public boolean needSetStatusBarDark() {
        return false;
    }

}
