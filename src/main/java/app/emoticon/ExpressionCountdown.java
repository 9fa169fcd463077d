/*
 * Countdown that keeps an expression fragment in a cooling state while it ticks, then clears
 * cooling and sets sending when it finishes.
 */
package app.emoticon;

import android.os.CountDownTimer;

import com.miremex.emoticon.expression.ExpressionFragment;

public final class ExpressionCountdown extends CountDownTimer {
    public ExpressionCountdown(ExpressionFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.cooling = false;
        fragment.sending = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Cooling is set again on each tick, not just once at the start.
        fragment.cooling = true;
    }

    public final ExpressionFragment fragment;
}
