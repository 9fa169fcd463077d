/*
 * Singleton whose childDir finds or creates one subdirectory. For example, childDir(root, "img")
 * returns root/img whether it already existed or mkdirs just made it along with any missing
 * parents. It gives null for null input, a plain file in the way, or a failed mkdirs.
 */
package util.io;

import java.io.File;

/** File helpers for the cache directories. */
public final class FileHelper {
    public static final FileHelper INSTANCE = new FileHelper();

    private FileHelper() {
    }

    /** The directory {@code name} under {@code parent}, made if missing; null when it can't be had. */
    public File childDir(File parent, String name) {
        if (parent == null || name == null) {
            return null;
        }
        File dir = new File(parent, name);
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }
}
