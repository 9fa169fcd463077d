/*
 * Checks that CoreValue.app has been set, reporting through crashIfDebug if not, then reads device
 * and app facts into locals: a Genymotion manufacturer, whether external storage is mounted, the
 * main thread id, the app label and icon resource ids, and whether this is the main process.
 */
package app.lifecycle3;

import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.dalvenix.core.app.BaseApp;

import app.core.CoreUtils;
import app.core.CoreValue;
import app.logging.Logger;

public final class EnvironmentChecker {

    /*环境检测*/
    public static void checkEnvironment() {

        // Reporting does not stop the method; the reads below still run.
        if (CoreValue.app == null) {
            CoreUtils
                    .crashIfDebug(null, "must call Core.init before this");
        }

        // 判断是否是在模拟器上运行
        boolean isGenymotion =
                Build.MANUFACTURER.equalsIgnoreCase("Genymotion");

        String sdCardState;
        try {
            sdCardState = Environment.getExternalStorageState();
        } catch (Exception e) {
            Logger.errorException("FileUtils", e);
            // A failing storage query is logged and treated as unknown, so hasSDCard ends up
            // false.
            sdCardState = "unknown";
        }
        boolean hasSDCard = sdCardState.equalsIgnoreCase(Environment.MEDIA_MOUNTED);

        // 获取主线程ID
        long threadId = Looper.getMainLooper().getThread().getId();

        // 获取App名称
        int appLabel = BaseApp.gContext.getApplicationInfo().labelRes;

        // 获取App图标Id
        int appIcon = BaseApp.gContext.getApplicationInfo().icon;

        // Needs CoreValue.app, which the check above only reports on.
        boolean isMainProcess = CoreValue.isMainProcess();
    }
}
