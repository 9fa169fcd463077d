/*
 * Measures, formats and clears on-disk cache space: the app's external cache directory plus a
 * fixed-name folder at the root of external storage. A lazily built singleton holds the
 * application context, which getCacheSize uses. Deletion also clears the is_init_emoticon key and
 * the EmoticonCache.initializing flag.
 */
package app.common.util;

import android.content.Context;
import android.os.Environment;

import app.storage.MmkvStore;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {
    public static CacheUtil instance;
    public Context context;

    public CacheUtil(Context context) {
        this.context = context;
    }

    /**
     * Uses double-checked locking. The application context is kept rather than the caller's, so an
     * Activity passed here is not retained. Later calls ignore their context argument.
     */
    public static CacheUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheUtil.class) {
                if (instance == null) {
                    instance = new CacheUtil(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Works depth-first. Children are always deleted, while the top path is removed only when
     * delete is true, and a directory only if it ended up empty. With delete false, a directory is
     * emptied but kept. Any exception, including listFiles returning null, yields false.
     */
    public final boolean deleteRecursive(String path, boolean delete) {
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    deleteRecursive(child.getAbsolutePath(), true);
                }
            }
            if (delete) {
                if (!file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
            // Runs on every recursive call, not only the outermost one.
            MmkvStore.INSTANCE.putString("is_init_emoticon", "");
            EmoticonCache.initializing = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getCacheSize() {
        try {
            // getExternalCacheDir can return null; getFolderSize then catches the failure and
            // counts 0 for it.
            long size = getFolderSize(this.context.getExternalCacheDir()) + getFolderSize(getGameDir());
            return formatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
            return "获取失败";
        }
    }

    /**
     * Sums file lengths recursively. Errors are caught inside, so an unreadable or null directory
     * contributes whatever was summed before the failure, possibly 0. Nothing is thrown despite
     * the signature.
     */
    public final long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            for (File child : file.listFiles()) {
                if (child.isDirectory()) {
                    size += getFolderSize(child);
                } else {
                    size += child.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 for each unit and rounds half-up to two places. For example, 1536 bytes
     * gives 1.5 KB, shown as 1.50KB, and 5242880 bytes gives 5.00MB. Anything under 1024 bytes is
     * 0KB.
     */
    public static String formatSize(double bytesSize) {
        double bytes = bytesSize / 1024.0d;
        if (bytes < 1.0d) {
            return "0KB";
        }
        double mb = bytes / 1024.0d;
        if (mb < 1.0d) {
            BigDecimal rounded = new BigDecimal(Double.toString(bytes));
            rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
            return rounded.toPlainString() + "KB";
        }
        double gb = mb / 1024.0d;
        if (gb < 1.0d) {
            BigDecimal rounded = new BigDecimal(Double.toString(mb));
            rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
            return rounded.toPlainString() + "MB";
        }
        double tb = gb / 1024.0d;
        if (tb < 1.0d) {
            BigDecimal rounded = new BigDecimal(Double.toString(gb));
            rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
            return rounded.toPlainString() + "GB";
        }
        BigDecimal rounded = new BigDecimal(tb);
        rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
        return rounded.toPlainString() + "TB";
    }

    /** Pictures saved for sharing; the gallery indexes them. */
    public static File getImageDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MarsGame");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Creates the folder on demand, like getImageDir, but directly under the external storage
     * root; getCacheSize counts this folder.
     */
    public static File getGameDir() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/MarsGame");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
