/*
 * Compares strings with nulls handled, and reads a short text value from an entry under META-INF
 * in the installed APK file.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Null-safe string comparison, and the values written into the APK's channel files. */
public final class StringEquals {
    private StringEquals() {
    }

    public static boolean isEqual(String a, String b) {
        return isEqual(a, b, false);
    }

    public static boolean isEqual(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            // Two nulls are equal; one null against a string is not.
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /**
     * Gives the same result as isEqual with the same flag.
     */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        return isEqual(a, b, ignoreCase);
    }

    /** The text of the channel file META-INF/{key} in the installed APK, else {@code def}. */
    public static String getString(Context context, String key, String def) {
        if (context == null || context.getApplicationInfo() == null || context.getApplicationInfo().sourceDir == null) {
            return def;
        }
        // sourceDir is the path of the APK file. The ZipFile is closed when the block ends,
        // whether or not the read succeeded.
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = apk.getEntry("META-INF/" + key);
            if (entry == null) {
                return def;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(apk.getInputStream(entry), "UTF-8"))) {
                String line = reader.readLine();
                // Only the first line is read, and it is trimmed; an empty file or an empty first
                // line gives def.
                return TextUtils.isEmpty(line) ? def : line.trim();
            }
        } catch (Exception e) {
            // Any failure to open or read the APK also falls back to def instead of throwing.
            return def;
        }
    }
}
