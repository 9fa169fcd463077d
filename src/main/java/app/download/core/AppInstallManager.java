/*
 * Launches the system package installer for downloaded APKs and checks whether a package is
 * installed. It keeps two records per package: the install record set, and the map from package
 * name to APK. remove clears both, while an uninstall request clears only the map. One shared
 * instance holds this state, and its collections are plain unsynchronized HashMap and HashSet.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.dalvenix.core.app.BaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 安装管理：安装下载好的 APK、查询/移除已安装的游戏包
 */
public class AppInstallManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    public static final AppInstallManager instance = new AppInstallManager();

    /**
     * Packages an install was started for (package name -> APK file), until the app returns to the
     * foreground.
     */
    public final HashMap<String, File> downloadManager = new HashMap<>();

    public final InstallRecords installRecords = new InstallRecords();

    public static AppInstallManager getInstance() {
        return instance;
    }

    public InstallRecords getInstallRecords() {
        return installRecords;
    }

    /**
     * Null or empty names count as not installed without asking the package manager.
     */
    public boolean isInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the only path to false.
            BaseApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the system installer for the APK; the package is recorded so its install can be
     * followed.
     */
    public void install(File apk, Context context) {
        // A missing file ends the call quietly: no record is kept and no installer is opened.
        if (apk == null || !apk.exists()) {
            return;
        }
        // Reads the package name from the archive itself. If the archive cannot be parsed, info is
        // null and the installer still opens, but nothing is recorded.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        if (info != null) {
            installRecords.packages.add(info.packageName);
            downloadManager.put(info.packageName, apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public void installFromFile(File apk, Context context) {
        install(apk, context);
    }

    /**
     * Installs a file the system DownloadManager finished (status 8 = successful).
     */
    public void install(int status, Context context, String fileName) {
        // Any other status, or a null file name, is ignored.
        if (status == 8 && fileName != null) {
            install(new File(fileName), context);
        }
    }

    /**
     * The package was uninstalled: its record goes.
     */
    public void remove(String packageName) {
        installRecords.removeInstallRecord(packageName);
        downloadManager.remove(packageName);
    }

    /**
     * The system uninstall screen was opened for the package: any pending install of it is dropped.
     */
    public void onUninstallRequested(String packageName) {
        // The install record is kept here; only the pending APK entry is dropped.
        downloadManager.remove(packageName);
    }

    /**
     * Holds the set of package names that an install was started for. Being a set, a repeated
     * install of the same package keeps one entry.
     */
    public static class InstallRecords {
        public final Set<String> packages = new HashSet<>();

        public void removeInstallRecord(String packageName) {
            packages.remove(packageName);
        }
    }
}
