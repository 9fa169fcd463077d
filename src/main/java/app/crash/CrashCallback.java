/*
 * Receives each crash with a numeric type, error type, message, stack trace and a map of extra
 * key-value details.
 */
package app.crash;

import java.util.Map;

/** Told of each crash that CrashProxy hears of, with its type, message, stack and extra info. */
public interface CrashCallback {
    void onCrash(int crashType, String errorType, String message, String stackTrace, Map<String, String> infos);
}
