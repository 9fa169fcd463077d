/*
 * Runs the screen where a user sets a new password confirmed by an SMS code sent to their bound
 * phone. setView reads the phone from the "phone_num" extra, normalises it and shows it masked.
 * setListener wires the rest: the send-code button launches SmsCodeFetcher through the presenter,
 * text watchers copy the three inputs into fields, and the title-bar finish button validates those
 * fields before launching SmsTokenVerifier. hideLoading8, part of LoadingView, runs a 60-second
 * resend countdown that onDestroy cancels.
 */
package com.sd.modules.user.ui.updatepwd;

import app.util.AppUtils;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.utils.ClearEditText;
import com.sd.modules.common.widget.CommonTitleBar;
import com.sd.modules.user.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import app.common.util.ClickGuard;
import app.common.util.EmptyTextWatcher;
import app.user.password.LoadingView;
import app.user.password.MaskedPasswordTransformation;
import app.user.password.SmsCodeFetcher;
import app.user.password.SmsTokenVerifier;
import app.user.password.LoadingPresenter;
import app.user.phone.PhoneMasker;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpdatePwdActivity extends BaseMvpActivity implements LoadingView {

    /**
     * Right text view of the title bar, set in setListener; it may stay null, so every use checks
     * it first.
     */
    private TextView finishButton;
    /**
     * At most one countdown lives at a time: it is cancelled before being replaced and when the
     * activity is destroyed.
     */
    private CountDownTimer sendCodeTimer;
    /**
     * Stays empty when no "phone_num" extra arrives; an empty value fails isMobileExact, so
     * tapping send-code then does nothing.
     */
    private String phone = "";
    /**
     * These three mirror the input fields through the text watchers and start empty, so the length
     * checks hold before any typing.
     */
    private String password = "";
    private String passwordAgain = "";
    private String verifyCode = "";

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_update_pwd;
    }

    @Override
    public void setView() {
        Intent intent = getIntent();
        if (intent != null) {
            String phone = intent.getStringExtra("phone_num");
            if (phone != null) {
                // Drop the leading "86" country code from mainland mobile numbers
                if (phone.startsWith("861")) {
                    // For example "8613812345678" becomes "13812345678"; a number that starts with
                    // "86" but not "861" is kept as is.
                    phone = phone.substring(2);
                }
                this.phone = phone;
                TextView vPhoneTips = findViewById(R.id.vPhoneTips);
                vPhoneTips.setText("已绑定手机号" + PhoneMasker.maskPhone(this.phone));
            }
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and the field cleared so no tick touches the label after the
        // activity is gone.
        CountDownTimer countDownTimer = sendCodeTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendCodeTimer = null;
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoadingPresenter();
    }

    @Override
    public void hideLoading8() {
        // Cancelling first stops an older countdown from writing to the label alongside the new
        // one.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        final TextView vTvSendCode = findViewById(R.id.vTvSendCode);
        vTvSendCode.setEnabled(false);
        EditText vEtCode = findViewById(R.id.vEtCode);
        KeyboardUtils.showSoftInput(vEtCode);
        // 60 000 ms in 1 000 ms ticks; integer division turns 59 500 ms left into "59", and the
        // button stays disabled until onFinish.
        sendCodeTimer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                vTvSendCode.setText("已发送(" + millisUntilFinished / 1000 + ')');
            }

            @Override
            public void onFinish() {
                // Restores the original label and lets the user request another code.
                vTvSendCode.setEnabled(true);
                vTvSendCode.setText(getString(R.string.user_send_sms_code));
            }
        };
        sendCodeTimer.start();
    }

    @Override
    public void setListener() {
        super.setListener();
        TextView vTvSendCode = findViewById(R.id.vTvSendCode);
        vTvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Ignore taps that come within 600 ms of the previous one
                long currentTimeMillis = System.currentTimeMillis();
                // lastClickTime lives on ClickGuard, not on this activity, and is updated even for
                // rejected taps, so taps less than 600 ms apart keep being ignored.
                boolean tooFast = currentTimeMillis - ClickGuard.lastClickTime < 600;
                ClickGuard.lastClickTime = currentTimeMillis;
                if (!tooFast) {
                    // An invalid phone ignores the tap with no toast.
                    if (RegexUtils.isMobileExact(phone)) {
                        LoadingPresenter presenter = ((LoadingPresenter) mPresenter);
                        if (presenter != null) {
                            presenter.launch((scope, continuation) -> new SmsCodeFetcher(presenter, phone).fetch(continuation));
                        }
                    }
                }
            }
        });
        ClearEditText vEtNewPwd = findViewById(R.id.vEtNewPwd);
        ClearEditText vEtNewPwdAg = findViewById(R.id.vEtNewPwdAg);
        EditText vEtCode = findViewById(R.id.vEtCode);
        CommonTitleBar vCommonTitleBar = findViewById(R.id.vCommonTitleBar);
        vEtNewPwd.setTransformationMethod(new MaskedPasswordTransformation());
        vEtNewPwdAg.setTransformationMethod(new MaskedPasswordTransformation());
        finishButton = vCommonTitleBar.getRightTextView();
        if (finishButton != null) {
            finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    LoadingPresenter presenter = ((LoadingPresenter) mPresenter);
                    if (presenter != null) {
                        // Checks run in order (empty password, empty confirmation, mismatch,
                        // pattern, empty code); the first failure shows a toast and nothing is
                        // sent.
                        if (password.length() == 0) {
                            presenter.toast("请输入密码");
                        } else if (passwordAgain.length() == 0) {
                            presenter.toast("请再次输入密码");
                        } else if (!TextUtils.equals(password, passwordAgain)) {
                            presenter.toast("两次输入密码不一致");
                        } else {
                            // 8 to 16 letters and digits, not all digits and not all letters
                            Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
                            // For example "abc12345" passes, while "12345678" (all digits),
                            // "abcdefgh" (all letters) and "abc1234" (seven characters) fail.
                            Matcher matcher = pattern.matcher(password);
                            if (!matcher.matches()) {
                                presenter.toast("不符合密码规则");
                            } else if (verifyCode.length() == 0) {
                                presenter.toast("请输入验证码");
                            } else {
                                // Reached only when every check above passes.
                                presenter.launch((scope, continuation) -> new SmsTokenVerifier(presenter, phone, verifyCode, password).verify(continuation));
                            }
                        }
                    }
                }
            });
            finishButton.setBackground(getDrawable(R.drawable.user_update_pwd_finish_btn_bg));
            finishButton.setTextColor(ContextCompat.getColorStateList(self(), R.color.user_update_pwd_finish_btn_textcolor));
            // The cast requires the title bar to lay out this view in a ConstraintLayout; the
            // button becomes 30 dp tall with a 14 dp right margin.
            ConstraintLayout.LayoutParams _layoutParams = (ConstraintLayout.LayoutParams) finishButton.getLayoutParams();
            if (_layoutParams != null) {
                _layoutParams.height = AppUtils.dp2px(self(), 30.0F);
                _layoutParams.rightMargin = AppUtils.dp2px(self(), 14.0F);
                finishButton.setLayoutParams(_layoutParams);
            }
            // Starts disabled; only updateFinishButtonState turns it on.
            finishButton.setEnabled(false);
        }
        vEtNewPwd.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                updateFinishButtonState();
            }
        });
        vEtNewPwdAg.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordAgain = s.toString();
                updateFinishButtonState();
            }
        });
        vEtCode.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifyCode = s.toString();
                updateFinishButtonState();
            }
        });
    }

    private void updateFinishButtonState() {
        // Both passwords need at least 8 characters and the code at least 5, so "1234" keeps it
        // off and "12345" turns it on. An enabled button does not mean valid input, because the
        // click handler still checks the match and the pattern.
        boolean enabled = password.length() >= 8 && passwordAgain.length() >= 8 && verifyCode.length() > 4;
        if (finishButton != null) {
            finishButton.setEnabled(enabled);
        }
    }
}
