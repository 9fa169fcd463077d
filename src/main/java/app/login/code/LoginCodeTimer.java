/*
 * Countdown timer for the login code button. Each tick shows the whole seconds left; on finish it
 * sets a retry label, restores the button's color and re-enables it.
 */
package app.login.code;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.sd.modules.user.R;
import com.sd.modules.user.lysdk.ui.code.LoginCodeFragment;

public class LoginCodeTimer extends CountDownTimer {

    public final LoginCodeFragment fragment;

    public LoginCodeTimer(LoginCodeFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 4999 ms left shows 4.
        fragment.phoneCodeButton.setText(String.valueOf(millisUntilFinished / 1000L));
    }

    @Override
    public void onFinish() {
        fragment.phoneCodeButton.setText("重新获取");
        fragment.phoneCodeButton.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.important_number_color));
        fragment.phoneCodeButton.setEnabled(true);
    }
}
