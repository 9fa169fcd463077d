/*
 * Holds one static last-click time shared across the whole process.
 */
package app.common.util;

public final class ClickGuard {

    public static long lastClickTime;
}
