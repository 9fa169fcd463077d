package app.geometry;

/**
 * A two-dimensional double point.
 */
public final class PointD {
    public final double x;
    public final double y;

    // Only the last two values are stored
    public PointD(double first, double second, double x, double y) {
        this.x = x;
        this.y = y;
    }
}
