/*
 * Shows scheduled tasks one at a time as an overlay view on the top activity's decor view, all on
 * the main looper. checkTaskList drops expired tasks from allTasks, queues clones of due ones in
 * readyTasks, and arms message 2 for the nearest future run. Message 1 ends the shown task after 3
 * seconds, rescheduling a repeating task or deleting a one-off, then shows the next ready task or
 * rescans. Lifecycle callbacks, active once init registers them, move or hide the overlay as
 * activities start.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import app.account.identity.DeviceIdProvider;
import app.logging.Logger;
import app.proto.ViewHideSettings;
import app.service.ServiceLocator;
import app.service.impl.app.AppBasicMgr;

public class TaskManager implements Application.ActivityLifecycleCallbacks {

    @SuppressLint("StaticFieldLeak")
    public static TaskManager instance = new TaskManager();

    /** Keeps the context for task views and follows the activities to place the overlay. */
    public void init(Context context) {
        // This context only builds the task view; registration goes through the application
        // context, so every activity start is seen.
        this.context = context;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    // 创建的任务列表
    public LinkedList<ScheduledTask> allTasks = new LinkedList();

    // 已经到时间，准备好执行的任务
    public LinkedList<ScheduledTask> readyTasks = new LinkedList();

    /**
     * True from when a task is put on screen until the message 1 that ends it.
     */
    public boolean taskShowing;

    /**
     * Built once by viewFactory and reused for every task; between tasks it is detached, not
     * discarded.
     */
    public View taskView;

    public Context context;

    /**
     * Without a factory this class never creates taskView; if taskView is set from outside,
     * showTaskView treats it as a TextView.
     */
    public TaskViewFactory viewFactory;

    /**
     * The clone currently on screen; it is matched back to allTasks by taskId, not by reference.
     */
    public ScheduledTask currentTask;

    /**
     * Message what 1 ends the current display and starts the next; what 2 triggers a rescan.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    if (taskShowing) {

                        //间隔执行的任务，更新任务清单中该任务的下次执行时间
                        if (currentTask != null && currentTask.isKeep) {
                            for (ScheduledTask task : allTasks) {
                                if (task.taskId == currentTask.taskId) {
                                    //如果是间隔执行则这里应该有下次执行的时间
                                    task.nextRunTime = SystemClock.elapsedRealtime() + task.interval * 1000 - 3000L;
                                    Log.d("TaskManager", "checkTaskList: detachTaskView:" + task + "------下次执行时间:" + task.nextRunTime);
                                    break;
                                }
                            }
                        }
                        else if (currentTask != null) {
                            //单次执行的任务，显示完毕后从任务清单中移除
                            Iterator<ScheduledTask> it = allTasks.iterator();
                            // A one-off task is deleted only after its display ends; until then
                            // the currentTask check in checkTaskList keeps it from being queued
                            // again.
                            while (it.hasNext()) {
                                if (it.next().taskId == currentTask.taskId) {
                                    it.remove();
                                    break;
                                }
                            }
                        }

                        currentTask = null;
                        taskShowing = false;
                        // The view is only detached here and is kept for the next task.
                        removeViewFromParent(taskView);

                    }

                    // With nothing ready, a rescan decides whether to send message 1 again or to
                    // arm message 2.
                    if (readyTasks.isEmpty()) {
                        checkTaskList();
                        return;
                    }

                    //显示任务列表的第一个任务
                    ScheduledTask task = readyTasks.removeFirst();

                    //记录当前正在显示的任务
                    currentTask = task;

                    long duration = 3000L;

                    if (taskView == null && viewFactory != null) {
                        if (context == null) {
                            context = BaseApp.getContext();
                        }

                        Context mContext = context;
                        // Returning here leaves currentTask set and sends no further message 1.
                        if (mContext == null) {
                            return;
                        }

                        taskView = viewFactory.createTaskView(mContext);
                    }

                    //获取当前Activity
                    ActivityStack stack = BaseApp.gStack;
                    // If the stack is missing, nothing is shown or timed, and the dequeued task is
                    // gone from readyTasks.
                    if (stack != null) {
                        taskShowing = true;
                        Activity activity = stack.getTopActivity();

                        // With no top activity the task is still marked showing and timed, so it
                        // counts as shown when message 1 arrives.
                        if (activity != null) {
                            showTaskView(activity);
                        }

                        Log.d("TaskManager", "checkTaskList: 正在显示:" + task);

                        handler.sendEmptyMessageDelayed(1, duration);
                    }

                    break;
                case 2: {
                    checkTaskList();
                }
            }
        }
    };

    /**
     * addView throws if the view still has a parent, so callers detach it first. The factory binds
     * content after the view is attached.
     */
    public final void showTaskView(Activity activity) {
        if (taskView != null && this.currentTask != null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(taskView);
            if (viewFactory != null) {
                viewFactory.bindTaskView(taskView, currentTask);
            }
            else {
                TextView textView = (TextView) taskView;
                textView.setText(String.format(Locale.CHINA, "%s:%d", currentTask.taskName, 3));
            }
        }

    }

    /**
     * Synchronized because it is public and also runs from the handler. Removing pending message 2
     * first keeps at most one rescan armed.
     */
    public final synchronized void checkTaskList() {
        Log.d("TaskManager", "checkTaskList: 检测队列");
        boolean addTaskFlag = false;
        long delay = 0L;
        long curTime = SystemClock.elapsedRealtime();
        // just in case.
        this.handler.removeMessages(2);

        try {
            Iterator iterator = allTasks.iterator();

            // The nested infinite loops act as one loop over allTasks; the only normal exit is the
            // return once the iterator is exhausted.
            while (true) {
                while (true) {
                    while (true) {
                        if (!iterator.hasNext()) {
                            // delay stays 0 when no task is waiting for a future time, so no
                            // rescan is armed.
                            if (delay > 0L) {

                                this.handler.removeMessages(2);
                                this.handler.sendEmptyMessageDelayed(2, delay);
                                Log.d("TaskManager", "checkTaskList: nextMsgDelayTime:" + delay + "--------task:");

                            }

                            // Message 1 is sent only when this scan queued something and nothing
                            // is on screen; otherwise the running display reaches the queue on its
                            // own.
                            if (addTaskFlag && !taskShowing) {
                                this.handler.sendEmptyMessage(1);
                            }

                            return;
                        }

                        ScheduledTask task = (ScheduledTask) iterator.next();

                        // endTime is compared with elapsedRealtime, so a task whose endTime was
                        // left at 0 is dropped on its first scan.
                        if (curTime > task.endTime) {
                            Log.d("TaskManager", "checkTaskList: 任务过期:结束时间" + task.endTime + "：当前时间：" + curTime);
                            iterator.remove();
                        }
                        else {

                            if (curTime >= task.nextRunTime) {
                                // Due tasks already in readyTasks, or the one on screen, are
                                // skipped, so the same taskId is not queued twice.
                                boolean exist = false;
                                for (ScheduledTask queued : readyTasks) {
                                    if (queued.taskId == task.taskId) {
                                        exist = true;
                                        break;
                                    }
                                }

                                //已经在发送队列里或正在显示的任务不再加入
                                if (!exist && (currentTask == null || currentTask.taskId != task.taskId)) {
                                    //只拷贝了ScheduledTask的内容
                                    readyTasks.add((ScheduledTask) task.clone());
                                    addTaskFlag = true;
                                }

                            }
                            else {
                                long curDelay = task.nextRunTime - curTime;
                                // 0 doubles as "not yet set", and curDelay is always positive
                                // here. Tasks due in 5000 and 2000 ms give a delay of 2000.
                                if (delay == 0L) {
                                    delay = curDelay;
                                }
                                else {
                                    delay = Math.min(delay, curDelay);
                                }
                            }
                        }
                    }

                }
            }
        }
        catch (CloneNotSupportedException exception) {
            // On this exception the scan stops partway and arms no message.
            exception.printStackTrace();
        }

    }

    public final void removeViewFromParent(View view) {
        if (view == null) {

            return;
        }

        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }

    }

    /**
     * 根据传入的开关和控制设置显示或隐藏任务View
     */
    public void updateVisibility(Boolean show) {
        // show is unboxed, so passing null throws. Null settings or a true isHideCircleMsg hides
        // the view.
        if (taskView != null) {
            AppBasicMgr gameAppBasicMgr = (AppBasicMgr) ServiceLocator.getService(DeviceIdProvider.class).getAppBasicMgr();
            ViewHideSettings hideSettings = gameAppBasicMgr.getHideInfo();
            if (show && hideSettings != null && !hideSettings.isHideCircleMsg) {
                taskView.setVisibility(View.VISIBLE);
            }
            else {
                taskView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        // isMainProcess throws if ProcessTypeUtil.processType was never set.
        if (!ProcessTypeUtil.isMainProcess()) {
            return;
        }else if(!activity.getLocalClassName().contains("HomeActivity") && !activity.getLocalClassName().contains("GameTypeListActivity")
                && !activity.getLocalClassName().contains("GameDetailActivity") && !activity.getLocalClassName().contains("GameCreateActivity")
                && !activity.getLocalClassName().contains("GameRoomDetailActivity")){
            // Activities outside the named list, matched by substring of the local class name,
            // lose the overlay; viewRemoved marks it for reattaching later.
            if (taskView != null) {
                taskView.setVisibility(View.GONE);
                viewRemoved = true;
                Logger.debugGlobal("当前activity：删除view" + activity.getLocalClassName());
                removeViewFromParent(taskView);

            }
            return;
        }

        Logger.debugGlobal("当前activity：加载view" + activity.getLocalClassName());

        // On moving to an allowed activity, a task on screen is detached from the old decor view
        // and added to the new one.
        if (taskShowing && taskView != null) {
            removeViewFromParent(taskView);
            showTaskView(activity);
        }
        else if (viewRemoved) {
            viewRemoved = false;
            showTaskView(activity);
        }

        //根据控制开关来显示
        if (taskView != null) {
            AppBasicMgr gameAppBasicMgr = (AppBasicMgr) ServiceLocator.getService(DeviceIdProvider.class).getAppBasicMgr();
            ViewHideSettings hideSettings = gameAppBasicMgr.getHideInfo();
            if (hideSettings != null && !hideSettings.isHideCircleMsg) {
                taskView.setVisibility(View.VISIBLE);
            }
            else {
                taskView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public boolean viewRemoved = false;

    /**
     * createTaskView runs once to build the overlay, and bindTaskView fills it for each task after
     * it is attached.
     */
    public static abstract class TaskViewFactory {
        public abstract View createTaskView(Context context);

        public abstract void bindTaskView(View view, ScheduledTask task);
    }
}
