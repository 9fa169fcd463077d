// Stand-in for AndroidAutoSize (me.jessyan:autosize, jcenter only): the adapted screen metrics
// kept for one screen size and baseline.
package me.jessyan.autosize;

public class DisplayMetricsInfo {
    private final float density;
    private final int densityDpi;
    private final float scaledDensity;
    private final float xdpi;
    /**
     * Nothing reads screenWidthDp or screenHeightDp in this stub, unlike AndroidAutoSize, whose
     * class has getters for them.
     */
    private final int screenWidthDp;
    private final int screenHeightDp;

    public DisplayMetricsInfo(float density, int densityDpi, float scaledDensity, float xdpi, int screenWidthDp, int screenHeightDp) {
        this.density = density;
        this.densityDpi = densityDpi;
        this.scaledDensity = scaledDensity;
        this.xdpi = xdpi;
        this.screenWidthDp = screenWidthDp;
        this.screenHeightDp = screenHeightDp;
    }

    public float getDensity() {
        return density;
    }

    public int getDensityDpi() {
        return densityDpi;
    }

    public float getScaledDensity() {
        return scaledDensity;
    }

    public float getXdpi() {
        return xdpi;
    }
}
