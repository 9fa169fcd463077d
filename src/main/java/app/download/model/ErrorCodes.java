/*
 * Numbers ERR_NETWORK, ERR_STORAGE and ERR_UNKNOWN in declaration order, giving 1001, 1002 and
 * 1003, and leaves counter at 1004.
 */
package app.download.model;

public class ErrorCodes {
    public static final int ERR_NETWORK;

    public static final int ERR_STORAGE;

    public static final int ERR_UNKNOWN;
    public static int counter = 1000;

    static {
        // The base value 1000 itself is skipped.
        counter++;
        ERR_NETWORK = counter++;
        ERR_STORAGE = counter++;
        ERR_UNKNOWN = counter++;
    }
}
