/*
 * Runs a single process-wide countdown in seconds and keeps the remaining whole seconds in the
 * preference mame_duration_time. That value is written on every tick and on pause. resume reads it
 * back and starts a fresh countdown from it. Callers get each tick and the finish through optional
 * callbacks, which onDestroy clears after stopping the timer.
 */
package com.torsavio.miremex.mame.utils;

import android.os.CountDownTimer;
import android.util.Log;

import app.common.util.PrefsHelper2;

/**
 * Description:进入游戏计时流程
 */
public final class TimeStatistics {

    public interface OnFinishCallback {

        public void onFinish();
    }

    public interface OnTickCallback {

        public void onTick(long millisUntilFinished);
    }


    long millisUntilFinished;
    OnFinishCallback mOnFinishCallback;
    OnTickCallback mOnTickCallback;
    private final long countDownInterval = 1000L;
    private CountDownTimer mCountDownTimer;

    public final void onDestroy() {
        this.pause();
        this.setOnFinishCallback(null);
        this.setOnTickCallback(null);


    }

    public final void pause() {
        CountDownTimer timer = this.mCountDownTimer;
        if (timer != null) {
            // Saves the time left at the last tick, truncated: 42500 ms left stores 42. With no
            // running timer nothing is written.
            PrefsHelper2.putInt2("mame_duration_time", (int) (this.millisUntilFinished / 1000));
            timer.cancel();

            this.mCountDownTimer = null;
        }

    }

    public final void reset(final int time) {

        CountDownTimer currentTimer = this.mCountDownTimer;
        // Cancelling the old timer first keeps a single countdown delivering callbacks.
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        // time is in seconds: reset(30) counts down 30000 ms with a tick every second.
        CountDownTimer timer = new CountDownTimer(time * 1000, this.countDownInterval) {
            public void onFinish() {

                Log.d(TAG, "调用上传接口: " + mOnFinishCallback);
                // The field is read when the countdown ends, so a callback set or cleared after
                // reset still takes effect.
                OnFinishCallback callback = mOnFinishCallback;
                if (callback != null) {

                    callback.onFinish();
                }
            }

            /**
             * @param millisUntilFinished The amount of time until finished.
             */
            public void onTick(long millisUntilFinished) {
                TimeStatistics.this.millisUntilFinished = millisUntilFinished;
                PrefsHelper2.putInt2("mame_duration_time", (int) (millisUntilFinished / 1000));
                OnTickCallback callback = TimeStatistics.this.mOnTickCallback;
                if (callback != null) {
                    callback.onTick(millisUntilFinished);
                }

            }
        };

        timer.start();


        CountDownTimer newTimer = timer;

        this.mCountDownTimer = newTimer;

    }

    public final void resume() {
        int storedSeconds = PrefsHelper2.getInt2("mame_duration_time");
        int seconds = storedSeconds;
        // A stored 0, as the constructor leaves it, means there is nothing to resume, so no timer
        // starts.
        if (storedSeconds == 0) {
            seconds = -1;
        }

        storedSeconds = seconds;
        if (seconds == -1) {
            return;
        }

        this.reset(storedSeconds);

    }

    public final void setOnFinishCallback(OnFinishCallback callback) {
        this.mOnFinishCallback = callback;
    }

    public final void setOnTickCallback(OnTickCallback callback) {
        this.mOnTickCallback = callback;
    }

    public TimeStatistics() {

        super();
        // Every construction, including the static singleton's, clears the saved value, so resume
        // does nothing until a countdown has ticked.
        PrefsHelper2.putInt2("mame_duration_time", 0);
    }

    private static final TimeStatistics instance = new TimeStatistics();

    public static TimeStatistics getInstance() {
        return instance;
    }

    private static final String TAG = "TimeStatistics";

}
