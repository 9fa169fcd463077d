/*
 * Holds mutable translation, scale and an active flag; both scales start at 1.
 */
package app.geometry;

public final class Transform {
    public float translateX;
    public float translateY;
    public boolean active;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
}
