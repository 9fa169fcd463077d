/*
 * Controls the status bar: making it transparent with content drawn beneath it, and switching its
 * icons between light and dark. From Android M on, this uses the standard light-status-bar system
 * UI flag. On older versions, setStatusBarDarkMode detects two vendor ROMs and sets their hidden
 * window flags through reflection. The boolean results say whether a path was applied.
 */
package app.common.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setTranslucentStatus(Window window, boolean showStatusBackground) {
        // A null window is ignored.
        if (window != null) {
            // FLAG_TRANSLUCENT_STATUS must be cleared or the transparent color set below has no
            // effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && showStatusBackground) {
                // Content draws under the bar and the icons are dark.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // This replaces all flags, so the light-status-bar bit is off.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static boolean setDarkStatusIcon(Activity activity, boolean bDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // bDark true sets the light-status-bar flag, which gives dark icons. Returns true
            // whenever the decor view exists on M or later, even if nothing changed.
            View view = activity.getWindow().getDecorView();
            if (view != null) {
                int vis = view.getSystemUiVisibility();
                if (bDark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    // Only that bit is cleared.
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                // The set call is skipped when the flags already match.
                if (view.getSystemUiVisibility() != vis) {
                    view.setSystemUiVisibility(vis);
                }
                return true;
            }
        }
        return false;
    }

    public static boolean setStatusBarDarkMode(Activity activity, boolean darkmode) {
        // On M or later the system flag is always used, even on vendor ROMs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setDarkModeForBrand(activity, 3, darkmode);
            return true;
        }
        // Returns true once a branch is chosen, whatever setDarkModeForBrand itself returns.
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
        // The MIUI key is matched by manufacturer. Any other key, which must be upper-case, is
        // matched as a substring of the upper-cased Build.DISPLAY.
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
                // Both fields are hidden members of WindowManager.LayoutParams. Where they are
                // absent, getDeclaredField throws and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static field gives the icon bit; only that bit of the instance field is set
                // or cleared.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    value = value | bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes pushes the edited params back to the window.
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                Window window = activity.getWindow();
                // getDeclaredMethod searches only the concrete window class, not its superclasses.
                Class<? extends Window> clazz = activity.getWindow().getClass();
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Class[] paramTypes = new Class[2];
                paramTypes[0] = Integer.TYPE;
                paramTypes[1] = Integer.TYPE;
                Method extraFlagField = clazz.getDeclaredMethod("setExtraFlags", paramTypes);
                extraFlagField.setAccessible(true);
                if (darkmode) {
                    // setExtraFlags takes a value and a mask. Passing flag as both sets the bit,
                    // and 0 with flag as the mask clears it, leaving other extra flags alone.
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } else {
                    extraFlagField.invoke(window, new Object[]{0, Integer.valueOf(darkModeFlag)});
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
