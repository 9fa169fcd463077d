/*
 * Drives the splash screen's skip countdown. Each tick marks the timer running and writes the
 * remaining whole steps into the skip label through the activity's format string. When an ad
 * resource URL is present, each tick also swaps the top and bottom images for the ad image. On
 * finish it shows zero, clears the running flag and enters the main screen. The shared IntRef
 * holds the last count shown.
 */
package app.splash;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.advertise.R;
import com.miremex.advertise.start.WelcomeActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Ref;

public final class SplashCountDownTimer extends CountDownTimer {
    public SplashCountDownTimer(WelcomeActivity activity, Ref.IntRef intRef, long totalMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.presenter = intRef;
    }

    @Override
    public void onFinish() {
        WelcomeActivity welcome = activity;
        TextView label = (TextView) welcome._$_findCachedViewById(R.id.vTvSkip);
        // The finish text uses 0 as an Integer, while ticks pass the count as a String.
        String text = String.format(welcome.skipTextFormat, Arrays.copyOf(new Object[]{Integer.valueOf(0)}, 1));
        label.setText(text);
        activity.timerRunning = false;
        WelcomeActivity.enterMain(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        WelcomeActivity welcome = activity;
        welcome.timerRunning = true;

        Ref.IntRef intRef = presenter;
        // Integer division truncates, so adding one rounds up: with a 1000 ms tickInterval, 2400
        // ms left gives 2 then 3, and 300 ms left shows 1 rather than 0.
        intRef.element = (int)(millisUntilFinished / welcome.tickInterval);
        intRef.element = intRef.element + 1;
        TextView label = (TextView) activity._$_findCachedViewById(R.id.vTvSkip);
        String text = String.format(activity.skipTextFormat, Arrays.copyOf(new Object[]{String.valueOf(intRef.element)}, 1));
        label.setText(text);

        // Without an ad URL only the label changes; with one, the same visibility changes are
        // applied again on every tick.
        if (TextUtils.isEmpty(activity.resourceUrl)) {
            return;
        }

        ImageView ivTop = (ImageView) activity._$_findCachedViewById(R.id.ivTop);
        ivTop.setVisibility(View.GONE);
        ImageView ivBottom = (ImageView) activity._$_findCachedViewById(R.id.ivBottom);
        ivBottom.setVisibility(View.GONE);
        ImageView ivAd = (ImageView) activity._$_findCachedViewById(R.id.ivAD);
        ivAd.setVisibility(View.VISIBLE);
        TextView skipLabel = (TextView) activity._$_findCachedViewById(R.id.vTvSkip);
        skipLabel.setVisibility(View.VISIBLE);
    }

    public final WelcomeActivity activity;
    public final Ref.IntRef presenter;
}
