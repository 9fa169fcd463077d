/*
 * Tracks a game session's total and per-level run time from SystemClock.elapsedRealtime, so the
 * clocks keep running through device sleep and ignore wall-clock changes. restart and
 * updateReportToken start a Handler on the main looper that redraws the total in the bound
 * TextView every 200 ms. reportFinalLevel and release stop that loop. reportLevel moves the
 * expected level forward only on a matching report, and reportFinalLevel clears the token and
 * level so needCallStart turns true again.
 */
package com.torsavio.miremex.mame.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.torsavio.miremex.mame.MarsEmulator;

import app.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description:游戏记录辅助类
 */
public final class GameRecordHelper {

    /**
     * 下一游戏关卡
     *
     */
    private int nextLevel;
    /**
     * 游戏开始时间
     *
     */
    private long startTime;
    /**
     * 当前关卡开始时间
     *
     */
    private long currentLevelStartTime;

    private String reportToken;
    private TextView mShowTimeTextView;
    private Handler mHandler;

    /**
     * Builds the Handler only once; after release sets it to null, the next restart or
     * updateReportToken builds a new one.
     */
    private final void initTask() {
        if (this.mHandler == null) {
            // Binding to the main looper makes handleMessage, and so the TextView update, run on
            // the UI thread whichever thread started the loop.
            this.mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NotNull Message msg) {
                    long mTotalRunTime = getTotalRunTime();
                    TextView mShowTimeTextView = GameRecordHelper.this.mShowTimeTextView;
                    if (mShowTimeTextView != null) {
                        mShowTimeTextView.setText(ConvertTime.msecToTimeV2(((int) mTotalRunTime)));
                    }

                    // The handler posts itself again, so one message keeps a 200 ms refresh going
                    // until removeCallbacksAndMessages empties the queue.
                    this.sendEmptyMessageDelayed(0, 200L);
                }
            };
        }

    }

    public final void bindShowTextView(@Nullable TextView mShowTimeTextView) {
        this.mShowTimeTextView = mShowTimeTextView;
    }

    /**
     * Stores the token and restarts the level count, but leaves startTime alone, so the total time
     * keeps running.
     */
    public final void changeRole(@Nullable String reportToken) {
        setReportToken(reportToken);
        restart();
    }

    public final long getLevelRunTime() {
        return SystemClock.elapsedRealtime() - this.currentLevelStartTime;
    }

    public final int getNextLevel() {
        return this.nextLevel;
    }

    @Nullable
    public final String getReportToken() {
        return this.reportToken;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getTotalRunTime() {
        return SystemClock.elapsedRealtime() - this.startTime;
    }

    public final boolean needCallStart() {
        // True when no token is held, as after construction or reportFinalLevel, or when the token
        // is empty.
        return this.reportToken == null || this.reportToken.length() == 0;
    }

    /**
     * Stops the refresh and drops the view; timing fields and the token are kept.
     */
    public final void release() {
        this.mShowTimeTextView = null;
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages((Object) null);
        }

        this.mHandler = null;
    }

    public final void reportCancel() {
        this.reportFinalLevel();
    }

    public final void reportFinalLevel() {

        // Pending messages are removed first so the loop cannot redraw the time after it has been
        // zeroed and hidden.
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages((Object) null);
        }

        TextView mShowTimeTextView = this.mShowTimeTextView;
        if (mShowTimeTextView != null) {
            mShowTimeTextView.setText(ConvertTime.msecToTimeV2(0));
            mShowTimeTextView.setVisibility(View.GONE);
        }

        this.reportToken = null;
        this.nextLevel = 0;
    }

    public final void reportLevel(int level) {
        Logger.debugGlobal("Report level:" + level + " nextLevel:" + this.nextLevel);
        // Reports out of order are ignored: with nextLevel 3, reporting 3 stamps the level start
        // and sets nextLevel to 4, while 2 or 5 change nothing.
        if (this.nextLevel == level) {
            this.currentLevelStartTime = SystemClock.elapsedRealtime();
            ++this.nextLevel;
        }

    }

    public final void resetTime(long fbTotalRunTime, long fbCurrentLevelRunTime) {
        // Moves the start back so getTotalRunTime returns the given value at once; at elapsed
        // 50000 with fbTotalRunTime 20000, startTime becomes 30000. A negative level time leaves
        // the level start as it was.
        long newTime = SystemClock.elapsedRealtime() - fbTotalRunTime;
        Logger.debugGlobal("resetTime:" + this.startTime + "  newTime:" + newTime + " offset:(" + (newTime - this.startTime) + ')');
        this.startTime = newTime;
        if (fbCurrentLevelRunTime >= 0L) {
            this.currentLevelStartTime = SystemClock.elapsedRealtime() - fbCurrentLevelRunTime;
        }
    }

    public final void restart() {
        // The level count continues one past the emulator's reported value, unlike
        // updateReportToken, which starts it at 1.
        this.nextLevel = MarsEmulator.getValue(77) + 1;

        this.initTask();

        TextView mShowTimeTextView = this.mShowTimeTextView;
        if (mShowTimeTextView != null) {
                mShowTimeTextView.setVisibility(View.VISIBLE);
        }

        Handler mHandler = this.mHandler;
        if (mHandler != null) {
            // Clearing first keeps a single refresh loop when restart is called while one is
            // already running.
            mHandler.removeCallbacksAndMessages((Object) null);
            mHandler.sendEmptyMessage(0);
        }

    }

    public final void setNextLevel(int n) {
        this.nextLevel = n;
    }

    public final void setReportToken(@Nullable String s) {
        this.reportToken = s;
    }

    public final void setStartTime(long t) {
        this.startTime = t;
    }

    public final void updateReportToken(@Nullable String reportToken) {
        this.setReportToken(reportToken);
        // Both clocks start now, so total and level run time begin at zero.
        startTime = currentLevelStartTime = SystemClock.elapsedRealtime();
        this.nextLevel = 1;

        this.initTask();

        Handler  mHandler = this.mHandler;
        if(mHandler != null) {
            mHandler.sendEmptyMessage(0);
        }

        TextView mShowTimeTextView = this.mShowTimeTextView;

        if (mShowTimeTextView != null) {

            mShowTimeTextView.setText(ConvertTime.msecToTimeV2(0));
            mShowTimeTextView.setVisibility(View.VISIBLE);
        }

    }
}
