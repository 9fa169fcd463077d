package app.splash;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.advertise.R;
import com.miremex.advertise.start.WelcomeActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Ref;

/**
 * Counts down the splash skip label. The totalMillis argument is unused, and the IntRef holds the
 * seconds shown.
 */
public final class SplashCountDownTimer extends CountDownTimer {
    public SplashCountDownTimer(WelcomeActivity activity, Ref.IntRef intRef, long totalMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.presenter = intRef;
    }

    @Override
    public void onFinish() {
        WelcomeActivity act = activity;
        TextView label = (TextView) act._$_findCachedViewById(R.id.vTvSkip);
        // Shows zero before entering the main screen, so the label never lingers on 1.
        String s = String.format(act.skipTextFormat, Arrays.copyOf(new Object[]{Integer.valueOf(0)}, 1));
        label.setText(s);
        activity.timerRunning = false;
        WelcomeActivity.enterMain(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        WelcomeActivity act = activity;
        act.timerRunning = true;

        Ref.IntRef intRef = presenter;
        // Rounds up by adding one after division, e.g. 2500 ms with a 1000 ms interval shows 3.
        intRef.element = (int)(millisUntilFinished / act.tickInterval);
        intRef.element = intRef.element + 1;
        TextView t = (TextView) activity._$_findCachedViewById(R.id.vTvSkip);
        String v0 = String.format(activity.skipTextFormat, Arrays.copyOf(new Object[]{String.valueOf(intRef.element)}, 1));
        t.setText(v0);

        // Without an ad resource URL the placeholder images stay and the skip label keeps its
        // visibility.
        boolean flag = TextUtils.isEmpty(activity.resourceUrl);
        if (flag) {
            return;
        }

        ImageView imageView = (ImageView) activity._$_findCachedViewById(R.id.ivTop);
        // 8 is View.GONE and 0 is View.VISIBLE.
        imageView.setVisibility(8);
        ImageView imageView2 = (ImageView) activity._$_findCachedViewById(R.id.ivBottom);
        imageView2.setVisibility(8);
        ImageView imageView3 = (ImageView) activity._$_findCachedViewById(R.id.ivAD);
        imageView3.setVisibility(0);
        TextView textView = (TextView) activity._$_findCachedViewById(R.id.vTvSkip);
        textView.setVisibility(0);
    }

    public final WelcomeActivity activity;
    public final Ref.IntRef presenter;
}
