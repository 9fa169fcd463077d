/*
 * Three static string fields, null until other code assigns them.
 */
package app.compass;

public class CompassConstants {
    public static String keyPrimary;
    public static String keySecondary;
    public static String keyTertiary;
}
