/*
 * Reads the phone number and the flow name from the intent, shows the number, and starts a
 * 60-second countdown that keeps the resend button disabled. Filling all the code boxes passes the
 * number, flow and code to the presenter's loginByPage, and the resend button asks the presenter
 * for a new SMS. As the presenter's view, the activity also receives the CountdownListener calls:
 * onResendEnabled restarts the countdown and onCountdownEnd closes the screen.
 */
package com.sd.modules.user.verification_code;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.user.R;
import com.sd.modules.user.widget.VerificationCodeLayout;

import app.user.verification.CountdownListener;
import app.user.verification.VerificationCodePresenter;

/**
 * SMS-code step of phone login and phone binding: the code sent to "phoneNumber" is typed into the
 * six boxes and logs in (or binds, "from" = "bindPhone"); the code can be sent again after 60 s.
 */
public final class VerificationCodeActivity extends BaseMvpActivity<CountdownListener, VerificationCodePresenter> implements CountdownListener {

    /**
     * Stays empty unless setView reads a "phoneNumber" extra; an empty number is still passed to
     * the presenter.
     */
    public String phoneNumber = "";

    /**
     * Flow name passed to loginByPage; it stays "phoneLogin" unless the intent supplies another
     * value.
     */
    public String from = "phoneLogin";

    public CountDownTimer countDownTimer;

    @Override
    public VerificationCodePresenter createPresenter() {
        return new VerificationCodePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_verification_code;
    }

    @Override
    public void setView() {
        // Both the intent and its extras are checked, because getExtras() returns null when no
        // extras were put.
        if (getIntent() != null && getIntent().getExtras() != null) {
            phoneNumber = getIntent().getExtras().getString("phoneNumber", "");
            from = getIntent().getExtras().getString("from", "phoneLogin");
        }
        ((TextView) findViewById(R.id.vVerificationCodePhone)).setText(phoneNumber);
        // The code was sent before this screen opened.
        onResendEnabled();
    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.vVerificationCodeBack).setOnClickListener(v -> finish());
        findViewById(R.id.vVerificationCodeResend).setOnClickListener(v -> {
            // mPresenter is checked on every tap, so taps made while no presenter is attached do
            // nothing.
            if (mPresenter != null) {
                mPresenter.sendSmsCode(phoneNumber);
            }
        });
        ((VerificationCodeLayout) findViewById(R.id.vVerificationCodeLayout)).setOnInputCompleteListener(code -> {
            if (mPresenter != null) {
                mPresenter.loginByPage(phoneNumber, from, code);
            }
        });
    }

    @Override
    public void onCountdownStart() {
    }

    @Override
    public void onResendEnabled() {
        final TextView resend = (TextView) findViewById(R.id.vVerificationCodeResend);
        // The button is disabled first so it cannot be tapped during the countdown; only onFinish
        // enables it again.
        resend.setEnabled(false);
        // A running timer is cancelled before a new one is made, so two timers never write to the
        // button at the same time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down: with 59400 ms left it shows "59s". Ticks
                // come every 1000 ms.
                resend.setText(millisUntilFinished / 1000L + "s");
            }

            @Override
            public void onFinish() {
                resend.setText("重新获取");
                resend.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onCountdownEnd() {
        finish();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before destruction so that no tick or finish touches the button
        // of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
