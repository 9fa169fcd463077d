/*
 * Shows the phone and account login screen at route /user/login, with two forms chosen by login
 * mode: mode 1 shows the phone form and mode 2 the ID/account form. setView picks the starting
 * mode from the intent and focuses a field. setListener wires text watchers that select the submit
 * buttons once their fields are filled, and the buttons act only while selected. Submits pass the
 * base-class agreement check, validate input and launch GetSmsCodeAction or PwdLoginAction on
 * LoginPresenter. The LoginView callbacks then close the screen or hand the number to
 * VerificationCodeActivity.
 */
package com.sd.modules.user.login;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.proto.SmsCodeRequest;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.common.util.ClickGuard;
import app.common.util.EmptyTextWatcher;
import app.common.util.StatusBarUtil;
import app.agreement.GetSmsCodeAction;
import app.agreement.LoginPresenter;
import app.agreement.LoginView;
import app.agreement.PwdLoginAction;
import com.dalvenix.core.ui.mvp.BasePresenter;

import com.sd.modules.common.base.SelfBasePresenter;
import com.sd.modules.common.utils.ClearEditText;
import com.sd.modules.user.R;
import com.sd.modules.user.verification_code.VerificationCodeActivity;
import com.sd.modules.user.widget.ThreeLoginLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;

import java.util.HashMap;

import kotlin.text.StringsKt;

@Route(path = "/user/login")
public final class LoginByPhoneActivity extends BaseLoginActivity implements LoginView {

    /**
     * Both cache methods are overridden, so every lookup on this activity uses this map instead of
     * the base class's cachedViews, including lookups made from base-class code.
     */
    public HashMap _$_findViewCache;

    /**
     * Mirrors the selected state of vLoginPhoneBtn, so the phone watcher calls setSelected only
     * when the field switches between empty and non-empty.
     */
    public boolean phoneButtonSelected;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A cached null counts as a miss, so a missing view is searched again on each call.
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), found);
        return found;
    }

    @Override
    public boolean needSetStatusBarDark() {
        return false;
    }

    @Override
    public void onLoginSuccess() {
        finish();
        // Zero animation resources close the screen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void refreshProfile() {
        // Also just closes the screen, but keeps the default transition, unlike onLoginSuccess.
        finish();
    }

    @Override
    public void showToast(String phoneNumber) {
        try {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            Intent codeIntent = new Intent(self(), VerificationCodeActivity.class);
            // extras cannot be null here because a fresh Bundle replaces missing extras, so the
            // extras are always attached.
            if (extras != null) {
                extras.putString("phoneNumber", phoneNumber);
                extras.putString("from", "phoneLogin");
                codeIntent.putExtras(extras);
            }
            startActivity(codeIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeLoginMode(View view) {
        // Toggles mode 1 to 2 and mode 2 to 1, and leaves any other value unchanged. Reached from
        // the vLoginOtherBtn click wired in the base class.
        int loginMode = ((ThreeLoginLayout) _$_findCachedViewById(R.id.vLoginThreeLoginLayout)).getLoginMode();
        if (loginMode != 1) {
            if (loginMode == 2) {
                setLoginMode(1);
            }
        } else {
            setLoginMode(2);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_login;
    }

    public final void setLoginMode(int mode) {
        ThreeLoginLayout threeLoginLayout = (ThreeLoginLayout) _$_findCachedViewById(R.id.vLoginThreeLoginLayout);
        // The mode is written straight onto the layout, so the next getLoginMode in
        // changeLoginMode reads it back.
        threeLoginLayout.loginMode = mode;
        // The vLoginOtherBtn icon shows the form a tap would switch to: the id icon while the
        // phone form is shown, and the phone icon while the account form is shown. Modes other
        // than 1 and 2 leave the icon as it was.
        if (mode == 1) {
            ((ImageView) threeLoginLayout._$_findCachedViewById(R.id.vLoginOtherBtn)).setImageResource(R.drawable.user_login_id);
        } else if (mode == 2) {
            ((ImageView) threeLoginLayout._$_findCachedViewById(R.id.vLoginOtherBtn)).setImageResource(R.drawable.user_login_phone);
        }
        // Any mode other than 1, not only 2, shows the ID layout and hides the phone layout.
        if (mode != 1) {
            ConstraintLayout phoneLayout = (ConstraintLayout) _$_findCachedViewById(R.id.vLoginPhoneLayout);
            phoneLayout.setVisibility(View.GONE);
            ConstraintLayout idLayout = (ConstraintLayout) _$_findCachedViewById(R.id.vLoginIDLayout);
            idLayout.setVisibility(View.VISIBLE);
            return;
        }
        ConstraintLayout phoneLayout = (ConstraintLayout) _$_findCachedViewById(R.id.vLoginPhoneLayout);
        phoneLayout.setVisibility(View.VISIBLE);
        ConstraintLayout idLayout = (ConstraintLayout) _$_findCachedViewById(R.id.vLoginIDLayout);
        idLayout.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        ((ImageView) _$_findCachedViewById(R.id.vLoginBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginByPhoneActivity.this.finish();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.vLoginPhoneBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The selected state comes from the phone text watcher, so taps do nothing while
                // the field is empty. Unlike the account button, this button has no fast-click
                // guard.
                if (it.isSelected()) {
                    LoginByPhoneActivity loginByPhoneActivity = LoginByPhoneActivity.this;
                    ThreeLoginLayout threeLoginLayout = (ThreeLoginLayout) loginByPhoneActivity._$_findCachedViewById(R.id.vLoginThreeLoginLayout);
                    if (!loginByPhoneActivity.requireAgreement(threeLoginLayout)) {
                        ClearEditText phoneEdit = (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginPhoneEt);
                        // The trimmed text is what gets validated and sent. Blank input returns
                        // without a message.
                        String phone = StringsKt.trim(phoneEdit.getText()).toString();
                        if (phone.length() != 0) {
                            LoginPresenter loginPresenter = (LoginPresenter) LoginByPhoneActivity.this.mPresenter;
                            if (loginPresenter != null) {
                                // An invalid number gets a format toast. A valid one hides the
                                // keyboard before the request is sent.
                                if (RegexUtils.isMobileExact(phone)) {
                                    FragmentActivity activity = loginPresenter.getActivity();
                                    if (activity != null) {
                                        KeyboardUtils.hideSoftInput(activity);
                                    }
                                    SmsCodeRequest request = new SmsCodeRequest();
                                    // Country calling code of mainland China
                                    request.country = 86;
                                    request.phoneNo = phone;
                                    // The action runs through the presenter's launch and receives
                                    // both the request and the phone string.
                                    loginPresenter.launch((scope, continuation) -> new GetSmsCodeAction(loginPresenter, request, phone).run(continuation));
                                } else {
                                    loginPresenter.toast("您输入手机号格式不正确,请重新输入");
                                }
                            }
                        }
                    }
                }
            }
        });
        ((TextView) _$_findCachedViewById(R.id.vLoginAccountBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The button is selected only while both the account and password fields are
                // non-empty, as kept by the two watchers below.
                if (it.isSelected()) {
                    LoginByPhoneActivity loginByPhoneActivity = LoginByPhoneActivity.this;
                    ThreeLoginLayout threeLoginLayout = (ThreeLoginLayout) loginByPhoneActivity._$_findCachedViewById(R.id.vLoginThreeLoginLayout);
                    if (!loginByPhoneActivity.requireAgreement(threeLoginLayout)) {
                        // Ignore clicks that follow the previous one within 600 ms.
                        long now = System.currentTimeMillis();
                        // The guard runs after the agreement check, so a blocked tap does not
                        // update the shared lastClickTime. A tap within 600 ms of any guarded
                        // click is dropped, including a click on the base-class social buttons.
                        boolean fastClick = now - ClickGuard.lastClickTime < 600;
                        ClickGuard.lastClickTime = now;
                        if (!fastClick) {
                            ClearEditText accountEdit = (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginAccountEt);
                            // The account is trimmed but the password is read as typed, so spaces
                            // at the ends of a password are kept.
                            String account = StringsKt.trim(accountEdit.getText()).toString();
                            // An empty account after trimming shows a prompt and stops before the
                            // password is read.
                            if (account == null || account.length() == 0) {
                                SelfBasePresenter selfBasePresenter = (LoginPresenter) LoginByPhoneActivity.this.mPresenter;
                                if (selfBasePresenter != null) {
                                    selfBasePresenter.toast("请输入账号");
                                    return;
                                }
                                return;
                            }
                            ClearEditText passwordEdit = (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginPwdEt);
                            String password = passwordEdit.getText().toString();
                            if (password == null || password.length() == 0) {
                                SelfBasePresenter selfBasePresenter = (LoginPresenter) LoginByPhoneActivity.this.mPresenter;
                                if (selfBasePresenter != null) {
                                    selfBasePresenter.toast("请输入密码");
                                    return;
                                }
                                return;
                            }
                            LoginPresenter loginPresenter = (LoginPresenter) LoginByPhoneActivity.this.mPresenter;
                            if (loginPresenter != null) {
                                // PwdLoginAction receives the password before the account.
                                loginPresenter.launch((scope, continuation) -> new PwdLoginAction(loginPresenter, password, account).run(continuation));
                            }
                        }
                    }
                }
            }
        });
        ((ClearEditText) _$_findCachedViewById(R.id.vLoginPhoneEt)).addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                boolean empty = true;
                if (charSequence.length() != 0) {
                    empty = false;
                }
                // Only transitions change state. Typing the first character, such as "1", selects
                // the button, and deleting back to empty deselects it; other edits return without
                // touching it.
                if (!empty || !LoginByPhoneActivity.this.phoneButtonSelected) {
                    if (!empty) {
                        LoginByPhoneActivity loginByPhoneActivity = LoginByPhoneActivity.this;
                        if (!loginByPhoneActivity.phoneButtonSelected) {
                            TextView phoneButton = (TextView) loginByPhoneActivity._$_findCachedViewById(R.id.vLoginPhoneBtn);
                            phoneButton.setSelected(true);
                            LoginByPhoneActivity.this.phoneButtonSelected = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                TextView phoneButton = (TextView) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginPhoneBtn);
                phoneButton.setSelected(false);
                LoginByPhoneActivity.this.phoneButtonSelected = false;
            }
        });
        ((ClearEditText) _$_findCachedViewById(R.id.vLoginAccountEt)).addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                TextView accountButton = (TextView) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginAccountBtn);
                boolean bothFilled = false;
                // charSequence is the new text of the field being edited, so only the other field
                // needs to be read. The button is selected only when both fields are non-empty.
                if (charSequence.length() > 0) {
                    ClearEditText passwordEdit = (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginPwdEt);
                    Editable text = passwordEdit.getText();
                    if (text.length() > 0) {
                        bothFilled = true;
                    }
                }
                accountButton.setSelected(bothFilled);
            }
        });
        ((ClearEditText) _$_findCachedViewById(R.id.vLoginPwdEt)).addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                TextView accountButton = (TextView) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginAccountBtn);
                boolean bothFilled = false;
                // Same rule as the account watcher with the roles swapped, so editing either field
                // keeps the account button in step.
                if (charSequence.length() > 0) {
                    ClearEditText accountEdit = (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginAccountEt);
                    Editable text = accountEdit.getText();
                    if (text.length() > 0) {
                        bothFilled = true;
                    }
                }
                accountButton.setSelected(bothFilled);
            }
        });
    }

    @Override
    public void setView() {
        StatusBarUtil.setTranslucentStatus(getWindow(), true);
        ThreeLoginLayout threeLoginLayout = (ThreeLoginLayout) _$_findCachedViewById(R.id.vLoginThreeLoginLayout);
        // A null agreement link is passed on to ThreeLoginLayout.setAgreement.
        setupThirdPartyButtons(threeLoginLayout, null);
        Intent intent = getIntent();
        int mode = 1;
        if (intent != null) {
            // A missing intent or a missing extra both default to mode 1, the phone form.
            mode = intent.getIntExtra("key_login_mode", 1);
        }
        setLoginMode(mode);
        // The delayed runnable needs a final copy of the mode.
        final int initialMode = mode;
        ((ClearEditText) _$_findCachedViewById(R.id.vLoginPhoneEt)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                KeyboardUtils.showSoftInput(initialMode == 1 ? (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginPhoneEt) : (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginAccountEt));
            }
        }, 500L);
    }
}
