// Stand-in for AndroidAutoSize (jcenter only): rewrites an activity's display metrics so that the
// chosen baseline (screen width or height in dp) spans the real screen; results are cached by
// screen size and baseline.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import java.lang.reflect.Field;

public final class AutoSize {
    public static final SparseArray<DisplayMetricsInfo> mCache = new SparseArray<>();

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        int key = Math.round((sizeInDp + screenSize) * config.getInitScaledDensity()) & ~(1 << 30);
        key = isBaseOnWidth ? key | (1 << 30) : key;
        key = config.isExcludeFontScale() ? key | Integer.MIN_VALUE : key & Integer.MAX_VALUE;
        DisplayMetricsInfo info = mCache.get(key);
        if (info == null) {
            float density = screenSize * 1.0f / sizeInDp;
            float scaledDensity = config.isExcludeFontScale() ? density : config.getInitScaledDensity() * 1.0f / config.getInitDensity() * density;
            info = new DisplayMetricsInfo(density, (int) (density * 160), scaledDensity, density,
                    (int) (config.getScreenWidth() / density), (int) (config.getScreenHeight() / density));
            mCache.put(key, info);
        }
        apply(activity.getResources(), info);
        apply(config.getApplication().getResources(), info);
    }

    /**
     * The dp screen sizes kept in DisplayMetricsInfo are never written here, while the library
     * also sets screenWidthDp and screenHeightDp on the resources' Configuration.
     */
    private static void apply(Resources resources, DisplayMetricsInfo info) {
        setDensity(resources.getDisplayMetrics(), info.getDensity(), info.getDensityDpi(), info.getScaledDensity(), info.getXdpi());
        DisplayMetrics miui = getMetricsOnMiui(resources);
        if (miui != null) {
            setDensity(miui, info.getDensity(), info.getDensityDpi(), info.getScaledDensity(), info.getXdpi());
        }
    }

    public static void setDensity(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity, float xdpi) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
        metrics.xdpi = xdpi;
    }

    /** MIUI's resources keep a second metrics object that must be rewritten too; null elsewhere. */
    public static DisplayMetrics getMetricsOnMiui(Resources resources) {
        String name = resources.getClass().getSimpleName();
        if (!"MiuiResources".equals(name) && !"XResources".equals(name)) {
            return null;
        }
        try {
            Field field = Resources.class.getDeclaredField("mTmpMetrics");
            field.setAccessible(true);
            return (DisplayMetrics) field.get(resources);
        } catch (Exception e) {
            return null;
        }
    }
}
