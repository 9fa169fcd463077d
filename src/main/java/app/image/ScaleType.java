/*
 * Shape choices that ImageLoader.display maps to a Glide fit or transformation.
 */
package app.image;

public enum ScaleType {
    CENTER_CROP,
    FIT_CENTER,
    CIRCLE_CROP,
    ROUNDED,
    BLUR
}
