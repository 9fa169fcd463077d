package app.geometry;

/**
 * A two-dimensional float point.
 */
public final class PointF {
    public final float x;
    public final float y;

    // The third value is accepted but not stored
    public PointF(float x, float y, float ver) {
        this.x = x;
        this.y = y;
    }
}
