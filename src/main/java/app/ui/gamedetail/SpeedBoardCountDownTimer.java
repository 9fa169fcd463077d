/*
 * Countdown that writes the time left into the fragment's vCountDownTime text on each tick as
 * days, hours, minutes and seconds. On finish it shows a fixed ended text and, when the fragment's
 * rankType is 4, reloads the leaderboard.
 */
package app.ui.gamedetail;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.sd.modules.game.R;
import com.sd.modules.game.ui.game_detail.GameDetailSpeedBoardFragment;

import java.util.Locale;

public final class SpeedBoardCountDownTimer extends CountDownTimer {
    public final GameDetailSpeedBoardFragment fragment;

    public SpeedBoardCountDownTimer(GameDetailSpeedBoardFragment gameDetailSpeedBoardFragment, long duration, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = gameDetailSpeedBoardFragment;
    }

    @Override
    public void onFinish() {
        TextView textView = (TextView) this.fragment._$_findCachedViewById(R.id.vCountDownTime);
        textView.setText("活动已结束");
        if (this.fragment.rankType == 4) {
            this.fragment.loadLeaderBoard();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String text;
        TextView textView = (TextView) this.fragment._$_findCachedViewById(R.id.vCountDownTime);
        // Whole seconds, truncated, so 1999 ms gives 1.
        long seconds = millisUntilFinished / 1000;
        // With under one second left, only a zero minutes-and-seconds text is shown, without the
        // day and hour fields.
        if (seconds <= 0) {
            text = "00分00秒";
        } else {
            // Example: 90061 seconds gives 90061/24/3600 = 1 day, (90061/3600)%24 = 1 hour, 1
            // minute and 1 second, printed by the pattern below as 01天01时01分01秒.
            Object[] args = {Long.valueOf(seconds / 24 / 3600), Long.valueOf((seconds / 3600) % 24), Long.valueOf((seconds / 60) % ((long) 60)), Long.valueOf(seconds % ((long) 60))};
            Locale locale = Locale.CANADA;
            text = String.format(locale, "%02d天%02d时%02d分%02d秒", args);
        }
        textView.setText(text);
    }
}
