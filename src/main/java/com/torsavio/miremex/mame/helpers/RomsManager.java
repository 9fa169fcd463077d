/*
 * Resolves one cached root folder, extracts the bundled raw zip resource into it, and builds
 * per-game paths for cheats, state saves, screenshots and native libraries. getRootPath caches its
 * answer in sRootPath. The FC, NewMame and Vba folders are derived from that root by replacing
 * "MAME4droid" in the path, so the root decides where they all land. applyFiles extracts the files
 * and then clears cfg and nvram when default data is set. copyFiles writes a per-version marker
 * and a "copyfile" flag that CheatUnZipWork checks before it unzips cheats.
 */
package com.torsavio.miremex.mame.helpers;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.torsavio.miremex.mame.R;
import com.dalvenix.core.app.BaseApp;

import app.text.StringUtils;
import app.util.AppUtils;
import app.storage.MmkvStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class RomsManager {
    /**
     * 49152 bytes (48 KiB), the same value the extraction loops pass as their literal read-buffer
     * and output-buffer size.
     */
    public static final int BUFFER_SIZE = 49152;
    /**
     * Appended either under the public Music directory or under the app's cache directory by
     * getRootPath and getCheatRoot.
     */
    private static final String ROOT_PATH = "/ROMS/MAME4droid";
    public static final String SO_NAME = "libMAME4droid.so";
    /**
     * Read only by getLibDirV2; while false, that method simply returns getLibDir.
     */
    public static boolean isTestEnv = false;
    /**
     * Lazily filled caches: null or "" means not yet computed, and each getter fills its field on
     * first use.
     */
    private static File sCheatDir;
    private static String sFcRomDir;
    private static String sFcStateDir;
    private static String sNewMameRootDir = "";
    private static String sRootPath = "";
    private static String sVbaRootDir = "";

    /**
     * Extraction runs before the cleanup. Each step catches its own exceptions internally, so a
     * failed extraction still lets removeFiles run.
     */
    public static void applyFiles() {
        copyFiles();
        removeFiles();
    }

    /**
     * Scans the same raw zip as copyFiles but writes only the cheat archive, placing an entry
     * named "cheat.zip" at root/cheat.zip, which is where CheatUnZipWork looks. The method returns
     * true once the whole archive has been read, even if nothing matched, and returns false on any
     * exception.
     */
    public static boolean copyCheatFile() {
        Context context = ContextHelper.getContext();
        try {
            String rootPath = getRootPath();
            InputStream openRawResource = context.getResources().openRawResource(R.raw.files);
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(openRawResource));
            byte[] buffer = new byte[49152];
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                String name = nextEntry.getName();
                // Skips directories, empty names and names not ending in "cheat.zip". Because this
                // is a suffix test, "mycheat.zip" would also match. An entry inside a subfolder is
                // written to that subfolder, which must already exist.
                if (!(nextEntry.isDirectory() || TextUtils.isEmpty(name) || !name.endsWith("cheat.zip"))) {
                    FileOutputStream fileOutputStream = new FileOutputStream(rootPath + File.separator + nextEntry.getName());
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 49152);
                    while (true) {
                        // Reads only the bytes of the current entry; -1 marks the end of that
                        // entry, not of the archive.
                        int read = zipInputStream.read(buffer, 0, 49152);
                        if (read == -1) {
                            break;
                        }
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                }
            }
            zipInputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copyFiles() {
        Context context = ContextHelper.getContext();
        String version;
        try {
            String rootPath = getRootPath();
            // On a lookup failure getVersion returns "???". With version "1.2.0" the marker is
            // root/saves/dont-delete-1.2.0.bin and the flag key is "copyfile1.2.0".
            version = getVersion();
            // Marker file: the bundled files are extracted once per app version
            File file = new File(rootPath + File.separator + "saves/dont-delete-" + version + ".bin");
            if (file.exists()) {
                return;
            }
            // The folders above the marker exist before the entries are written into them.
            file.getParentFile().mkdirs();
            InputStream openRawResource = context.getResources().openRawResource(R.raw.files);
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(openRawResource));
            byte[] buffer = new byte[49152];
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                // Directory entries are created with mkdirs. A file entry relies on its parent
                // already existing, so a file listed before its folder makes FileOutputStream
                // throw, and the catch below aborts the whole extraction.
                if (nextEntry.isDirectory()) {
                    new File(rootPath + File.separator + nextEntry.getName()).mkdirs();
                } else {
                    FileOutputStream fileOutputStream = new FileOutputStream(rootPath + File.separator + nextEntry.getName());
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 49152);
                    while (true) {
                        int read = zipInputStream.read(buffer, 0, 49152);
                        if (read == -1) {
                            break;
                        }
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                }
            }
            zipInputStream.close();
            // Made only once every entry is out, so an extraction that failed partway runs again.
            // mkdirs on the marker path makes it a directory, so createNewFile then does nothing;
            // the directory alone marks this version as done.
            file.mkdirs();
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the marker and the copyfile flag stay unset, so the next start extracts
            // again and CheatUnZipWork will not unzip cheats.
            return;
        }
        // This runs only after extraction and the marker succeeded. A failure to store the flag is
        // only logged.
        try {
            MmkvStore.INSTANCE.putBoolean("copyfile" + version, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first, children before their folder. Once one child fails, the &&
     * short-circuit skips the remaining children and the folder itself is kept. A path that does
     * not exist throws FileNotFoundException, including at the top level.
     */
    private static boolean deleteRecursive(File file) throws FileNotFoundException {
        boolean success = true;
        if (file.exists()) {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    success = success && deleteRecursive(child);
                }
            }
            if (!success || !file.delete()) {
                return false;
            }
            return true;
        }
        FileNotFoundException fileNotFoundException = new FileNotFoundException(file.getAbsolutePath());
        throw fileNotFoundException;
    }

    /**
     * Normalises the trailing slash, so "/sdcard/x" becomes "/sdcard/x/" with "/sdcard/x/saves/"
     * under it. The method returns false if either folder can't be created, and the preference is
     * stored only when both exist.
     */
    public static boolean ensureInstallationDIR(String str) {
        if (!str.endsWith("/")) {
            str = StringUtils.concat(str, "/");
        }
        File file = new File(str);
        if (!file.exists() && !file.mkdirs()) {
            return false;
        }
        File savesDir = new File(StringUtils.concat(str, "saves/"));
        if (!savesDir.exists() && !savesDir.mkdirs()) {
            return false;
        }
        PrefsHelper.getInstance().setOldInstallationDIR(str);
        return true;
    }

    public static String getCheatFileName(String str) {
        return new File(getCheatRoot(), StringUtils.concat(str, ".xml")).getAbsolutePath();
    }

    /**
     * Does not derive from getRootPath: the folder sits under the external cache directory, or the
     * internal cache when external is unavailable. The mkdirs result is ignored, and the path is
     * cached either way.
     */
    public static File getCheatRoot() {
        File file = sCheatDir;
        if (file != null) {
            return file;
        }
        Application context = BaseApp.getContext();
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        File cheatDir = new File(externalCacheDir, "/ROMS/MAME4droid/cheat/");
        if (!cheatDir.exists()) {
            cheatDir.mkdirs();
        }
        sCheatDir = cheatDir;
        return cheatDir;
    }

    /**
     * replaceAll treats its first argument as a regex and replaces every match, so
     * ".../ROMS/MAME4droid" becomes ".../ROMS/FC/state".
     */
    public static String getFcPath() {
        if (!TextUtils.isEmpty(sFcStateDir)) {
            return sFcStateDir;
        }
        sFcStateDir = getRootPath().replaceAll("MAME4droid", "FC/state");
        File file = new File(sFcStateDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return sFcStateDir;
    }

    public static String getFcRomDir() {
        if (!TextUtils.isEmpty(sFcRomDir)) {
            return sFcRomDir;
        }
        // Replaces every "state" in the path, so ".../ROMS/FC/state" becomes ".../ROMS/FC/fcrom";
        // a root that already contains "state" elsewhere would change there too.
        sFcRomDir = getFcPath().replaceAll("state", "fcrom");
        File file = new File(sFcRomDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return sFcRomDir;
    }

    public static String getFirstFrameState(String str) {
        // Same layout as getGameSavePathByGameNameAndIndex with slot -1, giving
        // root/sta/<game>/-1.sta. Locale.CANADA keeps %d formatting independent of the device
        // locale.
        return String.format(Locale.CANADA, "%s/sta/%s/%d.sta", new Object[]{getRootPath(), str, -1});
    }

    public static String getGameCutPath() {
        return String.format(Locale.CANADA, "%s/cut/saveing.png", new Object[]{getRootPath()});
    }

    public static String getGameCutPath(String str) {
        return String.format(Locale.CANADA, "%s/cut/saveing_%s.png", new Object[]{getRootPath(), str});
    }

    public static String getGameSavePathByGameNameAndIndex(String str, int index) {
        return String.format(Locale.CANADA, "%s/sta/%s/%d.sta", new Object[]{getRootPath(), str, Integer.valueOf(index)});
    }

    public static String getGameStaPath(String str) {
        return getRootPath() + "/sta/" + str + "/test.sta";
    }

    public static File getGuestSavePath(String str) {
        File file = new File(getRootPath(), StringUtils.concatThree("/guest/mame/", str, ".txt"));
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    public static String getLibDir() {
        return ContextHelper.getContext().getDir("libs", Context.MODE_PRIVATE).getAbsolutePath();
    }

    /**
     * In the test environment the path is derived from the cache directory's canonical path with
     * every "cache" literally replaced by "lib", or from the APK path with "base.apk" replaced by
     * "lib/arm64". Any exception falls back to a fixed data path.
     */
    public static String getLibDirV2() {
        String replace;
        if (isTestEnv) {
            try {
                if (AppUtils.useCacheLibDir()) {
                    replace = ContextHelper.getContext().getCacheDir().getCanonicalPath().replace("cache", "lib");
                } else {
                    replace = ContextHelper.getContext().getPackageResourcePath().replace("base.apk", "lib/arm64");
                }
                return replace;
            } catch (Exception e) {
                e.printStackTrace();
                return "/data/data/com.torsavio.miremex.mame/lib";
            }
        } else {
            return getLibDir();
        }
    }

    /**
     * The inner block locks the same RomsManager.class monitor the synchronized static method
     * already holds; Java monitors are reentrant.
     */
    public static synchronized String getNewMameRomDir() {
        File file;
        synchronized (RomsManager.class) {
            file = new File(getNewMameRootDir(), "/mame/roms/");
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    public static String getNewMameRootDir() {
        if (TextUtils.isEmpty(sNewMameRootDir)) {
            // String.replace is literal and replaces every occurrence, so ".../ROMS/MAME4droid"
            // becomes ".../ROMS/NewMame".
            sNewMameRootDir = getRootPath().replace("MAME4droid", "NewMame");
            File file = new File(sNewMameRootDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return sNewMameRootDir;
    }

    public static String getNewMameSoPath() {
        return getSoLibFilePath("libmame.so");
    }

    public static String getRealGameName(String str) {
        return getRomsPath() + str + ".zip";
    }

    @SuppressLint({"SdCardPath"})
    public static String getRomsPath() {
        return getRootPath() + "/roms/";
    }

    /**
     * Tries, in this order: Music/ROMS/MAME4droid if it exists, then creating it, then the app's
     * external cache, then its internal cache. If every step fails it returns "" without caching
     * it, so the next call tries again. Derived paths such as getRomsPath then come out relative,
     * as in "/roms/".
     */
    @SuppressLint({"SdCardPath"})
    public static String getRootPath() {
        if (!TextUtils.isEmpty(sRootPath)) {
            return sRootPath;
        }
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), ROOT_PATH);
            if (file.exists()) {
                sRootPath = file.getAbsolutePath();
                return sRootPath;
            }
            try {
                file.mkdirs();
                if (file.exists()) {
                    sRootPath = file.getAbsolutePath();
                    return sRootPath;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            File externalCacheDir = BaseApp.getContext().getExternalCacheDir();
            if (externalCacheDir == null) {
                externalCacheDir = BaseApp.getContext().getCacheDir();
            }
            if (externalCacheDir != null) {
                File cacheRoot = new File(externalCacheDir, ROOT_PATH);
                // The mkdirs result is not checked; the cache path is stored even if creation
                // failed.
                cacheRoot.mkdirs();
                sRootPath = cacheRoot.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sRootPath;
    }

    public static String getSoLibFileBasePath() {
        return getLibDir() + File.separator;
    }

    public static String getSoLibFilePath() {
        return getSoLibFilePath(SO_NAME);
    }

    public static synchronized String getVbaCutDir() {
        File file;
        synchronized (RomsManager.class) {
            file = new File(getVbaRootDir(), "/cut/");
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Gives paths like Vba/cut/<game>/3.png; getVbaCutDir creates only the cut folder, not the
     * per-game subfolder.
     */
    public static synchronized String getVbaCutPath(String str, int index) {
        String format;
        synchronized (RomsManager.class) {
            format = String.format(Locale.CANADA, "%s/%s/%d.png", new Object[]{getVbaCutDir(), str, Integer.valueOf(index)});
        }
        return format;
    }

    public static synchronized String getVbaRomDir() {
        File file;
        synchronized (RomsManager.class) {
            file = new File(getVbaRootDir(), "/roms/");
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    public static String getVbaRootDir() {
        if (TextUtils.isEmpty(sVbaRootDir)) {
            // Unlike the NewMame root, this folder is not created here; the getters for the cut,
            // roms and sta subfolders create it through their mkdirs calls.
            sVbaRootDir = getRootPath().replace("MAME4droid", "Vba");
        }
        return sVbaRootDir;
    }

    public static synchronized String getVbaStaDir() {
        File file;
        synchronized (RomsManager.class) {
            file = new File(getVbaRootDir(), "/sta/");
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    public static synchronized String getVbaStaPath(String str, int index) {
        String format;
        synchronized (RomsManager.class) {
            format = String.format(Locale.CANADA, "%s/%s/%d.sta", new Object[]{getVbaStaDir(), str, Integer.valueOf(index)});
        }
        return format;
    }

    /**
     * Only NameNotFoundException is caught, turning into "???"; any other exception reaches the
     * caller.
     */
    public static String getVersion() {
        String str;
        try {
            Context context = ContextHelper.getContext();
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            str = "???";
        }
        return str;
    }

    /**
     * A null name returns false without touching the disk; any other name checks
     * cheatRoot/<name>.xml, which creates the cheat root on first use through getCheatRoot.
     */
    public static boolean hasCheatFile(String str) {
        if (str == null) {
            return false;
        }
        return new File(getCheatFileName(str)).exists();
    }

    /**
     * deleteRecursive throws when cfg/ is missing. The outer catch then ends the method, so nvram/
     * is deleted only when cfg/ exists.
     */
    private static void removeFiles() {
        try {
            if (PrefsHelper.getInstance().isDefaultData()) {
                String rootPath = getRootPath();
                File file = new File(rootPath + File.separator + "cfg/");
                File nvramDir = new File(rootPath + File.separator + "nvram/");
                deleteRecursive(file);
                deleteRecursive(nvramDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, getSoLibFilePath() with no argument yields <app libs dir>/libMAME4droid.so.
     */
    public static String getSoLibFilePath(String str) {
        return getSoLibFileBasePath() + str;
    }
}
