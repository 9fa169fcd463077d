/*
 * The app's static utility methods, some of which share static state. initEnv stores the
 * application context that useCacheLibDir later reads. applyDensity copies appDensity, once it is
 * nonzero, into another context's metrics. All network checks go through activeNetwork's
 * ConnectivityManager lookup, and toKey and sha1 both produce their output through toHexString.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvenix.core.app.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import app.toast2.ToastUtils;

/**
 * The app's static helpers: toasts, dp conversion, network state, manifest metadata, hashes.
 */
public final class AppUtils {
    /** The application context, set by initEnv. */
    public static Context appContext;
    /** The application's display metrics and the density it started with. */
    public static DisplayMetrics displayMetrics;
    /**
     * 0 means the density is not known yet, and applyDensity does nothing in that case.
     */
    public static float appDensity;

    private AppUtils() {
    }

    public static void initEnv(Context context) {
        // Falls back to the given context when it has no application context.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Gives the context the density the app started with, once that is known. */
    public static void applyDensity(Context context) {
        if (appDensity != 0f) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            metrics.density = appDensity;
            // densityDpi is derived from the 160 dpi baseline; for example, a density of 2.75
            // gives 440.
            metrics.densityDpi = (int) (160 * appDensity);
        }
    }

    public static void showToast(CharSequence text) {
        ToastUtils.showToast(text);
    }

    public static void showToast(int strId) {
        // The string is resolved through BaseApp's context, not through a caller's context.
        ToastUtils.showToast(BaseApp.getContext().getString(strId));
    }

    public static int dp2px(Context context, float dp) {
        Context ctx = context != null ? context : BaseApp.getContext();
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28 px. A null context falls back to BaseApp's context.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The network must be connected, not merely present.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(BaseApp.getContext());
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "wifi", "mobile", another type name in lower case, or "none". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        // Any other type, such as ethernet, gives its type name lowercased in the default locale.
        return info.getTypeName().toLowerCase();
    }

    private static NetworkInfo activeNetwork(Context context) {
        // The context must be non-null. A missing service gives null, which callers treat as no
        // network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** A meta-data value of the application's manifest entry, as text; "" when absent. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Values of any type are turned into text; for example, an int 5 becomes 5.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is logged and falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }

    /** The activity behind a context, unwrapping ContextWrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        // The loop stops at a context that is not a wrapper, or at the end of the wrapper chain,
        // and then returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openAppStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no store app can handle the intent, ActivityNotFoundException is caught and a toast
        // is shown instead.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            showToast("未找到应用市场");
        }
    }

    /** The fragment of this class already in the manager (tagged with its simple name), else a new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T obtainFragment(Class<T> fragmentClass, FragmentManager manager) {
        // This is a tag lookup only. A new instance is not added to the manager, so it can be
        // found again only if it is later added with the simple-name tag.
        Fragment fragment = manager.findFragmentByTag(fragmentClass.getSimpleName());
        if (fragment != null) {
            return (T) fragment;
        }
        try {
            // Needs a no-argument constructor. Without one, an IllegalStateException is thrown
            // that wraps the reflection error.
            return fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
        }
    }

    public static boolean isTablet(Context context) {
        // Large and xlarge screen layouts both count as a tablet.
        return (context.getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
                >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // & 0xff stops sign extension, so a negative byte prints as two hex digits; for
            // example, -1 gives ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** MD5 of the text as hex, used as a file/cache key. */
    public static String toKey(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHexString(digest.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the key falls back to the text's decimal hashCode.
            return String.valueOf(text.hashCode());
        }
    }

    /** SHA-1 of a file's contents as hex; "" when it can't be read. */
    public static String sha1(String path) {
        File file = new File(path);
        // try-with-resources closes the stream on every path.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHexString(digest.digest());
        } catch (Exception e) {
            // A missing file, a read error or a missing algorithm all give empty text.
            return "";
        }
    }

    public static <T> void reverse(List<T> list) {
        Collections.reverse(list);
    }

    /** Whether native libraries sit in the app's data folder (the "lib" beside "cache"). */
    public static boolean useCacheLibDir() {
        // Needs initEnv to have run first, because appContext is null before that.
        File cache = appContext.getCacheDir();
        // Looks for a folder named lib beside the cache directory, inside the app's data
        // directory.
        return new File(cache.getParentFile(), "lib").isDirectory();
    }
}
