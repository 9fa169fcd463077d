/*
 * Exposes a debug flag fixed at zero; initializing the class also checks external storage for a
 * marker file.
 */
package upload.debug;

import android.os.Environment;

import java.io.File;

public final class UploadDebug {

    public static final int flag;

    static {
        flag = 0;
        // 检查调试标记文件，结果不影响 flag
        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/NETCHANNEL_DEBUG.xp").exists();
    }
}
