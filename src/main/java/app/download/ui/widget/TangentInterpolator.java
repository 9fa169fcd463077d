/*
 * Maps 0, 0.5 and 1 to themselves along a tangent curve, moving fastest at both ends and slowest
 * mid-way.
 */
package app.download.ui.widget;

import android.view.animation.Interpolator;

public class TangentInterpolator extends Object implements Interpolator {
    @Override
    public float getInterpolation(float i) {
        return (float) Math.tan(((2F * i - 1F) / 4F) * Math.PI) / 2F + 0.5F;
    }

}
