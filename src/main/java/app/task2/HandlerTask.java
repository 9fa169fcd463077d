/*
 * Runs a chain of tasks, each holding the next, and reports their state to a Handler as messages.
 * A subclass does its work in executeTask and then calls onTaskSuccess, onTaskFailed or
 * updateProgress. Success starts the next task within the same call, and the last task posts
 * WHAT_FINISH instead. Failure posts WHAT_FAILED and continues only if failedToNextTask returns
 * true. The Handler is held weakly, so every send first checks that it still exists and is skipped
 * if not.
 */
package app.task2;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HandlerTask {
    private final WeakReference<Handler> mHandler;
    private final int finishFlag;
    private final long delayTime;
    private final HandlerTask nextTask;
    public abstract void executeTask();
    public abstract boolean failedToNextTask();
    /**
     * A null nextTask marks the last task in the chain; finishFlag and delayTime are used only by
     * tasks that have a successor.
     */
    public HandlerTask(HandlerTask nextTask, Handler mHandler, int finishFlag, long delayTime) {
        this.nextTask = nextTask;
        this.finishFlag = finishFlag;
        this.delayTime = delayTime;
        this.mHandler = new WeakReference<>(mHandler);
    }
    public final WeakReference<Handler> getMHandler() {
        return mHandler;
    }

    public final void onTaskFailed(){
        Handler handler = mHandler.get();
        if (null != handler){
            handler.sendEmptyMessage(WHAT_FAILED);
        }
        // WHAT_FAILED is sent before this check, so the Handler hears about every failure even
        // when the chain carries on.
        if (!failedToNextTask()){
            return;
        }
        if (null == nextTask){
            return;
        }
        nextTask.executeTask();
    }

    public final void onTaskSuccess(){
        if (null == nextTask){
            Handler handler = mHandler.get();
            if (null != handler){
                handler.sendEmptyMessage(WHAT_FINISH);
            }
        } else {
            Handler handler = mHandler.get();
            if (null != handler){
                // Posts this task's own finishFlag after delayTime milliseconds, while the next
                // task starts right away on the following line.
                handler.sendEmptyMessageDelayed(finishFlag, delayTime);
            }
            nextTask.executeTask();
        }
    }
    public final void updateProgress(int progress){
        Handler handler = mHandler.get();
        if (null != handler){
            // The progress value travels in arg1 of a WHAT_PROGRESS message; arg2 is unused and
            // set to 0.
            Message msg = handler.obtainMessage(WHAT_PROGRESS, progress, 0);
            if (null != msg){
                msg.sendToTarget();
            }
        }
    }

    /**
     * Picks the largest power-of-1024 unit not above the value and prints one decimal place, e.g.
     * 1536 gives 1536 / 1024 = 1.5, so "1.5KB", and 1048576 gives "1.0MB"; a negative input
     * returns a message string instead of a size.
     */
    public final String byte2FitMemorySize(long byteNum) {
        String fileSizeString;
        if (byteNum < 0) {
            fileSizeString = "shouldn't be less than zero!";
        } else if (byteNum < 1024) {
            fileSizeString = String.format("%.1fB",(double) byteNum);
        } else if (byteNum < 1048576) {
            fileSizeString = String.format("%.1fKB",(double) byteNum / 1024);
        } else if (byteNum < 1073741824) {
            fileSizeString =String.format("%.1fMB",(double) byteNum / 1048576);
        } else {
            fileSizeString =  String.format("%.1fGB",(double) byteNum / 1073741824);
        }
        return fileSizeString;
    }

    public static final Companion Companion = new Companion(null);
    public static final int WHAT_FAILED = 0x00;
    public static final int WHAT_PROGRESS = 4;
    public static final int WHAT_FINISH = 8;

    public static final class Companion {
        public Companion(DefaultConstructorMarker pDefaultConstructorMarker) {
        }
    }
}
