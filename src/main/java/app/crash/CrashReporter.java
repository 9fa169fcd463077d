/*
 * Contract for reporting one exception by channel id, type, message, stack text and extra string
 * parameters.
 */
package app.crash;

import java.util.Map;

public interface CrashReporter {
    void report(int channelId, String exceptionType, String exceptionMsg, String exceptionStack, Map<String, String> exceptionParam);
}
