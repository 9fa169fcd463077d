/*
 * Rebuilds the delayed-task list from the items cached by the app basic manager. Each item becomes
 * a ScheduledTask whose times, given in server seconds, are converted to device elapsedRealtime
 * milliseconds. The new list then replaces TaskManager's tasks under its lock, and checkTaskList
 * reschedules them.
 */
package app.task.delay;

import app.service.ServiceLocator;
import android.os.SystemClock;

import app.common.util.ScheduledTask;
import app.common.util.TaskManager;
import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.service.impl.app.AppBasicMgr;
import app.logging.Logger;
import app.proto.Item;

import java.util.ArrayList;

/**
 * 加载跑马灯任务
 */
public final class TrafficLightLoader {


    /**
     * 加载跑马灯
     */
    public static final void loadTrafficLights() {
        Logger.debugGlobal("加载跑马灯");

        // 生成任务列表
        ArrayList<ScheduledTask> scheduledTaskList = new ArrayList<>();
        IdentityConfigMarker appBasicMgr = ((IAppService) ServiceLocator.get(IAppService.class)).getAppBasicMgr();
        if (appBasicMgr != null) {
            ArrayList<Item> cachedItems = ((AppBasicMgr) appBasicMgr).cachedItems;
            if (cachedItems != null) {
                for (Item item:cachedItems) {
                    // timeFix is server time minus device uptime, in ms. E.g. serverTime 1000 s
                    // and elapsed 50,000 ms give 950,000, so startTime 1100 s maps to createTime
                    // 150,000, which is 100 s from now.
                    long timeFix = item.serverTime * 1000L - SystemClock.elapsedRealtime();

                    ScheduledTask task = new ScheduledTask();
                    task.taskId = item.id;
                    task.createTime = (long) item.startTime * 1000 - timeFix;
                    task.endTime = (long) item.endTime * 1000 - timeFix;
                    task.interval = item.interval;
                    task.taskName = "";
                    task.payload = item;
                    scheduledTaskList.add(task);
                }
            }
        }

        // 用新的任务列表替换延时任务并重新调度
        TaskManager taskManager = TaskManager.instance;
        synchronized (taskManager) {
            Logger.info("延迟任务", "添加延时任务");
            // Every existing task is dropped, not only earlier ones from this loader. Each task's
            // first run is one interval, in seconds, after createTime.
            taskManager.allTasks.clear();
            for (ScheduledTask task : scheduledTaskList) {
                task.isKeep = true;
                task.nextRunTime = task.createTime + task.interval * 1000;
                taskManager.allTasks.add(task);
            }
            taskManager.checkTaskList();
        }
    }
}
