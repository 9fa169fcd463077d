/*
 * Finds the name of the running process by matching its pid against the system's list of running
 * app processes, caching the first match in a static field. It then uses that name to tell whether
 * the code runs in the application's main process.
 */
package process.util;

import android.app.ActivityManager;
import android.content.Context;

import app.logging.Logger;

import java.util.List;

public final class ProcessUtils {

    /**
     * Set only by a successful lookup, so a failed lookup leaves it null and the next call
     * searches again.
     */
    public static String processName;

    /**
     * 判断是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        if (null == context) {
            return false;
        }
        try {
            String curProcessName = getProcessName(context);
            // The main process carries the application's declared process name; a null current
            // name makes equals return false.
            return context.getApplicationInfo().processName.equals(curProcessName);
        } catch (Throwable e) {
            Logger.errorThrowable(ProcessUtils.class, "isMainProcess exceptioon: %s", e);
        }
        return false;
    }

    /**
     * 获取当前进程名称
     */
    public static String getProcessName(Context context) {
        if (null != processName) {
            return processName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (null == am) {
                return null;
            }
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (null != list) {
                for (ActivityManager.RunningAppProcessInfo process : list) {
                    if (process.pid == pid) {
                        processName = process.processName;
                        return processName;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.errorThrowable(ProcessUtils.class, "getCurProcessName exceptioon: %s", e);
        }
        return null;
    }

}
