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

    public HashMap _$_findViewCache;

    public boolean phoneButtonSelected;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public boolean needSetStatusBarDark() {
        return false;
    }

    @Override
    public void onLoginSuccess() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void refreshProfile() {
        finish();
    }

    @Override
    public void showToast(String str) {
        try {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            Intent intent2 = new Intent(self(), VerificationCodeActivity.class);
            if (extras != null) {
                extras.putString("phoneNumber", str);
                extras.putString("from", "phoneLogin");
                intent2.putExtras(extras);
            }
            startActivity(intent2);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeLoginMode(View view) {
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

    public final void setLoginMode(int i) {
        ThreeLoginLayout threeLoginLayout = (ThreeLoginLayout) _$_findCachedViewById(R.id.vLoginThreeLoginLayout);
        threeLoginLayout.loginMode = i;
        if (i == 1) {
            ((ImageView) threeLoginLayout._$_findCachedViewById(R.id.vLoginOtherBtn)).setImageResource(R.drawable.user_login_id);
        } else if (i == 2) {
            ((ImageView) threeLoginLayout._$_findCachedViewById(R.id.vLoginOtherBtn)).setImageResource(R.drawable.user_login_phone);
        }
        if (i != 1) {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.vLoginPhoneLayout);
            constraintLayout.setVisibility(8);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.vLoginIDLayout);
            constraintLayout2.setVisibility(0);
            return;
        }
        ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(R.id.vLoginPhoneLayout);
        constraintLayout3.setVisibility(0);
        ConstraintLayout constraintLayout4 = (ConstraintLayout) _$_findCachedViewById(R.id.vLoginIDLayout);
        constraintLayout4.setVisibility(8);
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
                if (it.isSelected()) {
                    LoginByPhoneActivity loginByPhoneActivity = LoginByPhoneActivity.this;
                    ThreeLoginLayout threeLoginLayout = (ThreeLoginLayout) loginByPhoneActivity._$_findCachedViewById(R.id.vLoginThreeLoginLayout);
                    if (!loginByPhoneActivity.requireAgreement(threeLoginLayout)) {
                        ClearEditText clearEditText = (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginPhoneEt);
                        String valueOf = StringsKt.trim(clearEditText.getText()).toString();
                        if (valueOf.length() != 0) {
                            LoginPresenter loginPresenter = (LoginPresenter) LoginByPhoneActivity.this.mPresenter;
                            if (loginPresenter != null) {
                                if (RegexUtils.isMobileExact(valueOf)) {
                                    FragmentActivity activity = loginPresenter.getActivity();
                                    if (activity != null) {
                                        KeyboardUtils.hideSoftInput(activity);
                                    }
                                    SmsCodeRequest request = new SmsCodeRequest();
                                    // Country calling code of mainland China
                                    request.country = 86;
                                    request.phoneNo = valueOf;
                                    loginPresenter.launch((scope, continuation) -> new GetSmsCodeAction(loginPresenter, request, valueOf).run(continuation));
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
                if (it.isSelected()) {
                    LoginByPhoneActivity loginByPhoneActivity = LoginByPhoneActivity.this;
                    ThreeLoginLayout threeLoginLayout = (ThreeLoginLayout) loginByPhoneActivity._$_findCachedViewById(R.id.vLoginThreeLoginLayout);
                    if (!loginByPhoneActivity.requireAgreement(threeLoginLayout)) {
                        // Ignore clicks that follow the previous one within 600 ms.
                        long currentTimeMillis = System.currentTimeMillis();
                        boolean fastClick = currentTimeMillis - ClickGuard.lastClickTime < 600;
                        ClickGuard.lastClickTime = currentTimeMillis;
                        if (!fastClick) {
                            ClearEditText clearEditText = (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginAccountEt);
                            String valueOf = StringsKt.trim(clearEditText.getText()).toString();
                            if (valueOf == null || valueOf.length() == 0) {
                                SelfBasePresenter selfBasePresenter = (LoginPresenter) LoginByPhoneActivity.this.mPresenter;
                                if (selfBasePresenter != null) {
                                    selfBasePresenter.toast("请输入账号");
                                    return;
                                }
                                return;
                            }
                            ClearEditText clearEditText2 = (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginPwdEt);
                            String str = clearEditText2.getText().toString();
                            if (str == null || str.length() == 0) {
                                SelfBasePresenter selfBasePresenter2 = (LoginPresenter) LoginByPhoneActivity.this.mPresenter;
                                if (selfBasePresenter2 != null) {
                                    selfBasePresenter2.toast("请输入密码");
                                    return;
                                }
                                return;
                            }
                            LoginPresenter loginPresenter = (LoginPresenter) LoginByPhoneActivity.this.mPresenter;
                            if (loginPresenter != null) {
                                loginPresenter.launch((scope, continuation) -> new PwdLoginAction(loginPresenter, str, valueOf).run(continuation));
                            }
                        }
                    }
                }
            }
        });
        ((ClearEditText) _$_findCachedViewById(R.id.vLoginPhoneEt)).addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                boolean z = true;
                if (charSequence.length() != 0) {
                    z = false;
                }
                if (!z || !LoginByPhoneActivity.this.phoneButtonSelected) {
                    if (!z) {
                        LoginByPhoneActivity loginByPhoneActivity = LoginByPhoneActivity.this;
                        if (!loginByPhoneActivity.phoneButtonSelected) {
                            TextView textView = (TextView) loginByPhoneActivity._$_findCachedViewById(R.id.vLoginPhoneBtn);
                            textView.setSelected(true);
                            LoginByPhoneActivity.this.phoneButtonSelected = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                TextView textView2 = (TextView) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginPhoneBtn);
                textView2.setSelected(false);
                LoginByPhoneActivity.this.phoneButtonSelected = false;
            }
        });
        ((ClearEditText) _$_findCachedViewById(R.id.vLoginAccountEt)).addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                TextView textView = (TextView) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginAccountBtn);
                boolean z = false;
                if (charSequence.length() > 0) {
                    ClearEditText clearEditText = (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginPwdEt);
                    Editable text = clearEditText.getText();
                    if (text.length() > 0) {
                        z = true;
                    }
                }
                textView.setSelected(z);
            }
        });
        ((ClearEditText) _$_findCachedViewById(R.id.vLoginPwdEt)).addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                TextView textView = (TextView) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginAccountBtn);
                boolean z = false;
                if (charSequence.length() > 0) {
                    ClearEditText clearEditText = (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginAccountEt);
                    Editable text = clearEditText.getText();
                    if (text.length() > 0) {
                        z = true;
                    }
                }
                textView.setSelected(z);
            }
        });
    }

    @Override
    public void setView() {
        StatusBarUtil.setTranslucentStatus(getWindow(), true);
        ThreeLoginLayout threeLoginLayout = (ThreeLoginLayout) _$_findCachedViewById(R.id.vLoginThreeLoginLayout);
        setupThirdPartyButtons(threeLoginLayout, null);
        Intent intent = getIntent();
        int i = 1;
        if (intent != null) {
            i = intent.getIntExtra("key_login_mode", 1);
        }
        setLoginMode(i);
        final int initialMode = i;
        ((ClearEditText) _$_findCachedViewById(R.id.vLoginPhoneEt)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                KeyboardUtils.showSoftInput(initialMode == 1 ? (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginPhoneEt) : (ClearEditText) LoginByPhoneActivity.this._$_findCachedViewById(R.id.vLoginAccountEt));
            }
        }, 500L);
    }
}
