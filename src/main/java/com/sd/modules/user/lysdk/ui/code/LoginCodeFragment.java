/*
 * Phone-and-SMS-code login screen: the code button asks VerificationCodePresenter to send a code
 * to the typed number, and the login button passes number, fromSource and code to the presenter's
 * loginByPage. When onResendEnabled is called, the code button is recolored and disabled and a
 * LoginCodeTimer is started, and onDestroyView cancels that timer. setView lets a "from" argument
 * replace the default fromSource before any login is sent.
 */
package com.sd.modules.user.lysdk.ui.code;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sd.modules.common.base.BaseMvpFragment;
import com.sd.modules.user.R;

import com.dalvenix.core.ui.mvp.BasePresenter;
import app.login.code.LoginCodeTimer;
import app.user.verification.CountdownListener;
import app.user.verification.VerificationCodePresenter;

/**
 * 短信验证码登陆
 */
public class LoginCodeFragment extends BaseMvpFragment implements CountdownListener {

    public EditText phoneNumInput, phoneCodeInput;
    public TextView phoneCodeButton, loginButton;
    public CountDownTimer countDownTimer;
    /**
     * Sent with every login request; it stays "phoneLogin" unless the fragment arguments hold a
     * non-null "from" string.
     */
    public String fromSource = "phoneLogin";
    public static final int DEFAULT_TYPE = 0;

    @Override
    public BasePresenter createPresenter() {
        return new VerificationCodePresenter();
    }

    @Override
    public void findView() {
        phoneCodeButton = (TextView) findViewById(R.id.tvPhoneCode);
        loginButton = (TextView) findViewById(R.id.tvLogin);
        phoneNumInput = (EditText) findViewById(R.id.edPhoneNum);
        phoneCodeInput = (EditText) findViewById(R.id.edPhoneCode);
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_sdk_fragment_code;
    }

    @Override
    public void onCountdownStart() {
    }

    @Override
    public void onResendEnabled() {

        phoneCodeButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.important_tip_color));
        phoneCodeButton.setEnabled(false);
        // LoginCodeTimer gets this fragment as its listener, along with 60000 ms and 1000 ms.
        countDownTimer = new LoginCodeTimer(this, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onCountdownEnd() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The timer is null until onResendEnabled has run once. Cancelling it stops a countdown
        // that would otherwise keep running after this fragment's views are gone.
        if (countDownTimer != null) {

            countDownTimer.cancel();
        }
    }

    @Override
    public void setListener() {

        phoneCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((VerificationCodePresenter) mPresenter).sendSmsCode(phoneNumInput.getText().toString());
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String code = phoneCodeInput.getText().toString();

                // An empty code is ignored and gives no feedback. The phone number is not checked
                // here at all.
                if (!code.isEmpty()){

                    ((VerificationCodePresenter) mPresenter).loginByPage(phoneNumInput.getText().toString(), fromSource, code);
                }
            }
        });

    }

    @Override
    public void setView() {

        Bundle bundle = getArguments();

        if (bundle != null) {

            fromSource = bundle.getString("from", fromSource);
        }
    }
}
