/*
 * Answers which kind of process is running from the static processType code, which must be set
 * before any query, and can kill the current process either now or after a delay.
 */
package app.common.util;

import com.dalvenix.core.app.BaseApp;

public class ProcessTypeUtil {

    /**
     * -2 marks the code as unset, and each check throws IllegalArgumentException until a real code
     * is stored. Codes 1, 4 and 3 match the main, remote and tool checks.
     */
    public static int processType = -2;


    public static String processName;

    public static boolean isMainOrRemoteProcess(){
        return isMainProcess() || isRemoteProcess();
    }

    public static boolean isRemoteProcess(){
        if(processType == -2){
            throw new IllegalArgumentException("must init processType");
        }
        return processType == 4;
    }

    public static boolean isMainProcess(){
        if(processType == -2){
            throw new IllegalArgumentException("must init processType");
        }
        return processType == 1;
    }

    /**
     * 是否工具进程
     */
    public static boolean isToolProcess() {
        if(processType == -2){
            throw new IllegalArgumentException("must init processType");
        }
        return processType == 3;
    }

    /**
     * A delay of 0 kills synchronously; any other value posts the kill to BaseApp's main handler,
     * with the delay in milliseconds.
     */
    public static void killProcessDelayed(long delay) {
        if (delay == 0) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        else {
            BaseApp.gMainHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, delay);
        }
    }
}
