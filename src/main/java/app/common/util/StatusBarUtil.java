package app.common.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    @TargetApi(21)
    public static void setTranslucentStatus(Window window, boolean showStatusBackground) {
        if (window != null) {
            // 67108864 is FLAG_TRANSLUCENT_STATUS. It must be cleared or the transparent color set
            // below has no effect.
            window.clearFlags(67108864);
            View decorView = window.getDecorView();
            if (Build.VERSION.SDK_INT >= 23 && showStatusBackground) {
                // 9216 = LAYOUT_FULLSCREEN (1024) | LIGHT_STATUS_BAR (8192): content draws under
                // the bar and the icons are dark.
                decorView.setSystemUiVisibility(9216);
            } else {
                // 1280 = LAYOUT_FULLSCREEN | LAYOUT_STABLE (256). This replaces all flags, so the
                // light-status-bar bit is off.
                decorView.setSystemUiVisibility(1280);
            }
            window.setStatusBarColor(0);
        }
    }

    /**
     * Returns false below API 23, where the light-status-bar flag does not exist, or when there is
     * no decor view.
     */
    public static boolean setDarkStatusIcon(Activity activity, boolean bDark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View view = activity.getWindow().getDecorView();
            if (view != null) {
                int vis = view.getSystemUiVisibility();
                if (bDark) {
                    // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. The -8193 below is its complement,
                    // so only that bit is cleared.
                    vis |= 8192;
                } else {
                    vis &= -8193;
                }
                if (view.getSystemUiVisibility() != vis) {
                    view.setSystemUiVisibility(vis);
                }
                return true;
            }
        }
        return false;
    }

    public static boolean setStatusBarDarkMode(Activity activity, boolean darkmode) {
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 on, the system flag is used on every device, so the vendor branches
            // below only run on older versions. Returns false when no branch applies.
            setDarkModeForBrand(activity, 3, darkmode);
            return true;
        }
        if (isRom("MIUI")) {
            setDarkModeForBrand(activity, 0, darkmode);
            return true;
        }
        if (isRom("FLYME")) {
            setDarkModeForBrand(activity, 1, darkmode);
            return true;
        }
        return false;
    }

    // The ROM check: MIUI on Xiaomi builds, Flyme on Meizu builds (named in Build.DISPLAY).
    private static boolean isRom(String rom) {
        if ("MIUI".equals(rom)) {
            return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        }
        return Build.DISPLAY != null && Build.DISPLAY.toUpperCase().contains(rom);
    }

    // brand: 0 = MIUI, 1 = Flyme, anything else uses the system light status bar flag
    public static boolean setDarkModeForBrand(Activity activity, int brand, boolean darkmode) {
        if (brand != 0) {
            if (brand != 1) {
                return setDarkStatusIcon(activity, darkmode);
            }
            try {
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // These fields exist only on vendor builds. Elsewhere getDeclaredField throws and
                // the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    value = value | bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Re-applies the edited params so the window picks up the changed flags.
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                Window window2 = activity.getWindow();
                Class<? extends Window> clazz = activity.getWindow().getClass();
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Class[] clsArr = new Class[2];
                clsArr[0] = Integer.TYPE;
                clsArr[1] = Integer.TYPE;
                Method extraFlagField = clazz.getDeclaredMethod("setExtraFlags", clsArr);
                extraFlagField.setAccessible(true);
                if (darkmode) {
                    // Dark mode passes the flag as both arguments. Light mode passes 0 as the
                    // first argument and the flag as the second.
                    extraFlagField.invoke(window2, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } else {
                    extraFlagField.invoke(window2, new Object[]{0, Integer.valueOf(darkModeFlag)});
                }
                return true;
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        }
    }
}
